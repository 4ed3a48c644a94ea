/*
 * Declares a call that builds a conf file from a ScriptDownloadReqBO and returns the result as a
 * ScriptDownloadRspBO.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadReqBO;
import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Takes the same request type as CreateFlinkConfFileService.createFlinkConf, but unlike that
 * method it returns a response object.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateOozieConfFileService {

    /**
     * 创建
     * * @param reqBO
     * @return : com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO
     */
    ScriptDownloadRspBO createConf(ScriptDownloadReqBO reqBO) throws ZTBusinessException;
}
