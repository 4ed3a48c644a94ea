package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryColumnCleanRuleByTableCodeListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryColumnCleanRuleByTableCodeListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 根据表编码获取字段清洗规则（列表）
 */
public interface QueryColumnCleanRuleByTableCodeListService {
    /**
     * 根据表编码获取字段清洗规则（列表）
     * @param columnCleanRuleByTableCodeListReqBO
     * @throws ZTBusinessException
     */
    QueryColumnCleanRuleByTableCodeListRspBO queryColumnCleanRuleByTableCodeList(QueryColumnCleanRuleByTableCodeListReqBO columnCleanRuleByTableCodeListReqBO)throws  ZTBusinessException;
}
