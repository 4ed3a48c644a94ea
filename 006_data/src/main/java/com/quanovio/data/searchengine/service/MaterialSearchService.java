/*
 * Declares the material-library operations: a search-engine call, an uccaut search that returns
 * the set whose prices cannot be adjusted, a material-to-uccaut search, and the import of material
 * words from an uploaded file. Each search takes and returns its own request and response types,
 * while the import returns the shared RspBO and may throw IOException while reading the file.
 */
package com.quanovio.data.searchengine.service;

import com.quanovio.data.searchengine.bo.MaterialSearchReqBO;
import com.quanovio.data.searchengine.bo.MaterialSearchRspBO;
import com.quanovio.data.searchengine.bo.MaterialSearchUccautReqBO;
import com.quanovio.data.searchengine.bo.MaterialSearchUccautRspBO;
import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.bo.UccautSearchMaterialReqBO;
import com.quanovio.data.searchengine.bo.UccautSearchMaterialRspBO;

import java.io.IOException;

import org.springframework.web.multipart.MultipartFile;

public interface MaterialSearchService {
    /**
     * 检索引擎
     * @param materialSearchReqBO
     * @return
     */
    MaterialSearchRspBO searchEngine(MaterialSearchReqBO materialSearchReqBO);

    /**
     * uccaut检索 获取uccaut不可调价集
     * @param uccautSearchMaterialReqBO
     * @return
     */
    UccautSearchMaterialRspBO uccautSearchMaterial(UccautSearchMaterialReqBO uccautSearchMaterialReqBO);

    /**
     * @param materialSearchUccautReqBO
     * @return
     */
    MaterialSearchUccautRspBO materialSearchUccaut(MaterialSearchUccautReqBO materialSearchUccautReqBO);

    /**
     * 导入素材库词汇
     * @param multipartFile
     * @return
     */
    RspBO importMaterialWords(MultipartFile multipartFile) throws IOException;
}
