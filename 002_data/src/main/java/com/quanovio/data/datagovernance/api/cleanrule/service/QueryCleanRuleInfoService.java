/*
 * Defines a query for clean rules that are already configured, taking one request object and
 * returning one response object.
 */
package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * Its only method may throw the checked ZTBusinessException.
 */
public interface QueryCleanRuleInfoService {
    /**
     * 查询已配置的清洗规则
     * @param queryCleanRuleInfoReqBO
     * @throws ZTBusinessException
     */
    QueryCleanRuleInfoRspBO queryCleanRuleInfo(QueryCleanRuleInfoReqBO queryCleanRuleInfoReqBO) throws ZTBusinessException;
}
