package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryDatabaseListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 获取数据库信息（列表）
 */
public interface QueryDatabaseListService {
    /**
     * 获取数据库信息（列表）
     * @param queryDatabaseListReqBO
     * @throws ZTBusinessException
     */
    QueryDatabaseListRspBO queryDatabaseList(QueryDatabaseListReqBO queryDatabaseListReqBO) throws  ZTBusinessException;
}
