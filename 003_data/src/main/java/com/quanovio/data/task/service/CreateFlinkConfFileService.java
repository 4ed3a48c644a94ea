/*
 * Declares a single call that creates a Flink conf file from a ScriptDownloadReqBO.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Nothing is returned, so a caller learns of a business failure through the declared
 * ZTBusinessException.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateFlinkConfFileService {
    /**
     * 创建conf文件
     * * @param reqBO
     */
    void createFlinkConf(ScriptDownloadReqBO reqBO) throws ZTBusinessException;

}
