package com.quanovio.data.task.service;

import com.quanovio.data.cleanrule.bo.ScriptDownloadRspBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QueryRuleConfRelationReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 创建其他txt文件,质量规则相关
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CreateQualityOozieConfFileService {
    /**
     * 创建conf文件
     * @param queryRuleConfRelationReqBO
     * @return
     * @throws ZTBusinessException
     */
    ScriptDownloadRspBO createConf(QueryRuleConfRelationReqBO queryRuleConfRelationReqBO) throws ZTBusinessException;
}
