package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableCleanRuleByTableCodeListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableCleanRuleByTableCodeListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 根据表编码获取表清洗规则（列表）
 */
public interface QueryTableCleanRuleByTableCodeListService {
    /**
     * 根据表编码获取表清洗规则（列表）
     * @param tableCleanRuleByTableCodeListReqBO
     * @throws ZTBusinessException
     */
    QueryTableCleanRuleByTableCodeListRspBO queryTableCleanRuleByTableCodeList(QueryTableCleanRuleByTableCodeListReqBO tableCleanRuleByTableCodeListReqBO)throws  ZTBusinessException;
}
