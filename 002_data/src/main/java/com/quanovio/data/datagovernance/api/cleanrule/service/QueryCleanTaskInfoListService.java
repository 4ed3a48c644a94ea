/*
 * Defines the query for the list of clean tasks, mapping one request object to one response
 * object.
 */
package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 查询清洗任务列表服务
 */
public interface QueryCleanTaskInfoListService {
    /**
     * Callers handle the checked ZTBusinessException declared here.
     */
    public QueryCleanTaskInfoListRspBO queryCleanTaskInfoList(QueryCleanTaskInfoListReqBO reqBO) throws ZTBusinessException;
}
