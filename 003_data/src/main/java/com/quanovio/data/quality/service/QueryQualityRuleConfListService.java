/*
 * Declares one Dubbo-exposed query that maps a rule configuration list request BO to its list
 * response BO, registered in the data-governance-service group at version 1.0.0.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QueryQualityRuleConfListReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleConfListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Consumers must use the same group and version for the remote reference to bind.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryQualityRuleConfListService {
    /**
     * 获取指标规则配置
     * @param reqVo
     * @return
     * @throws ZTBusinessException
     */
    QueryQualityRuleConfListRspBO queryRuleConfList(QueryQualityRuleConfListReqBO reqVo) throws ZTBusinessException;
}
