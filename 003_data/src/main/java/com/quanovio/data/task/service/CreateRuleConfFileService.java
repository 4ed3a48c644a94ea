/*
 * Declares a call that creates a rule configuration file from a CreateRuleConfFileReqBO.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.task.bo.CreateRuleConfFileReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Returns the same ScriptDownloadRspBO type as CreateOozieConfFileService.createConf, so a caller
 * can handle the result of either method in the same way; only the request type differs.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateRuleConfFileService {

    /**
     * 创建规则配置文件
     * * @param createRuleConfFileReqBO
     * @return : com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO
     */
    ScriptDownloadRspBO createConf(CreateRuleConfFileReqBO createRuleConfFileReqBO)throws ZTBusinessException;
}
