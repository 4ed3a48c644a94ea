/*
 * Declares data source creation plus two sync hooks, each taking the DatabaseInfoBO from
 * com.quanovio.data.database.bo rather than a request object.
 */
package com.quanovio.data.dataassets.api.database.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.dataassets.api.database.bo.SwapInsertDatabaseInfoReqBO;
import com.quanovio.data.dataassets.api.database.bo.SwapInsertDatabaseInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 新增数据源信息接口
 */
public interface SwapInsertDatabaseInfoBusiService {

    /**
     * 新增数据源信息接口
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    SwapInsertDatabaseInfoRspBO insertDatabaseInfoBusi(SwapInsertDatabaseInfoReqBO reqBO) throws ZTBusinessException;

    /**
     * Declares no checked exception, unlike insertDatabaseInfoBusi.
     */
    void executeSyncToDS(DatabaseInfoBO databaseInfoBO);

    /**
     * Same parameter type as executeSyncToDS; the caller supplies the record to sync.
     */
    void executeSyncToDatart(DatabaseInfoBO databaseInfo);
}
