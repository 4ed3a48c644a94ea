package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableRuleConfigurationQuantityReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableRuleConfigurationQuantityRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 已配置规则表数量
 */
public interface QueryTableRuleConfigurationQuantityService {
    /**
     * 已配置规则表数量
     * @param tableCleanRuleByTableCodeListReqBO
     * @throws ZTBusinessException
     */
    QueryTableRuleConfigurationQuantityRspBO queryTableRuleConfigurationQuantity(QueryTableRuleConfigurationQuantityReqBO tableCleanRuleByTableCodeListReqBO)throws  ZTBusinessException;
}
