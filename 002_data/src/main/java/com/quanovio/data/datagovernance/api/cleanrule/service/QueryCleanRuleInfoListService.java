/*
 * Defines the query that returns the list of configured clean rules as a single response object.
 */
package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 查询规则配置列表服务
 */
public interface QueryCleanRuleInfoListService {
    /**
     * Callers must handle the declared ZTBusinessException.
     */
    public QueryCleanRuleInfoListRspBO queryCleanRuleInfoList(QueryCleanRuleInfoListReqBO reqBO) throws ZTBusinessException;
}
