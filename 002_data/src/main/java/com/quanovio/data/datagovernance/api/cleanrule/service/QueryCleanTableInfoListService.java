/*
 * Defines a list query over clean tables: a single request object goes in and a list response
 * object comes out.
 */
package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanTableInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanTableInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * The one method declares ZTBusinessException, so every caller must catch or rethrow it.
 */
public interface QueryCleanTableInfoListService {
    /**
     * 获取清洗表的信息（列表）
     * @param queryCleanTableInfoListReqBO
     * @throws ZTBusinessException
     */
    QueryCleanTableInfoListRspBO queryCleanTableInfoList(QueryCleanTableInfoListReqBO queryCleanTableInfoListReqBO) throws ZTBusinessException;
}
