/*
 * Defines a list query for tables involved in data cleaning, using the same request and response
 * types as QueryTableInfoListService.
 */
package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * Its one method declares the checked ZTBusinessException.
 */
public interface QueryDbConfTableListService {
    /**
     * 获取数据清洗相关表的信息（列表）
     * @param queryTableInfoListReqBO
     * @throws ZTBusinessException
     */
    QueryTableInfoListRspBO queryTableInfoList(QueryTableInfoListReqBO queryTableInfoListReqBO) throws ZTBusinessException;
}
