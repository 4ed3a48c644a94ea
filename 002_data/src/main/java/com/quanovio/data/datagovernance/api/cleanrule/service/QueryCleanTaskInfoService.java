/*
 * Defines a lookup of one clean task's information, separate from the clean task list query.
 */
package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTaskInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 查询清洗任务信息服务
 */
public interface QueryCleanTaskInfoService {
    /**
     * Declares the checked ZTBusinessException for callers.
     */
    public QueryCleanTaskInfoRspBO queryCleanTaskInfo(QueryCleanTaskInfoReqBO reqBO) throws ZTBusinessException;
}
