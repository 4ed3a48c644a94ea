/*
 * Declares the import of evaluation words from an uploaded multipart file, which returns a RspBO
 * and may throw IOException while reading it.
 */
package com.quanovio.data.searchengine.service;

import com.quanovio.data.searchengine.bo.RspBO;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

public interface EvaluationService {

    /**
     * 导入评价词汇
     * @param multipartFile
     * @return
     */
    RspBO importEvaluationWords(MultipartFile multipartFile) throws IOException;

}
