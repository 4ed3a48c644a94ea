package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.EditCleanTaskStatusAfterDownloadReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 提供自动下载脚本的服务
 * 清洗任务
 */
public interface EditCleanTaskStatusAfterDownloadService {
    /**
     * 修改清洗任务状态
     *
     * @param reqBO
     */
    void editCleanTaskStatusAfterDownload(EditCleanTaskStatusAfterDownloadReqBO reqBO) throws ZTBusinessException;
}
