/*
 * Declares the update operation and two sync hooks that match those of
 * SwapInsertDatabaseInfoBusiService; the update returns void and reports failure through
 * ZTBusinessException.
 */
package com.quanovio.data.dataassets.api.database.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.dataassets.api.database.bo.SwapUpdateDatabaseInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 修改数据源信息接口
 */
public interface SwapUpdateDatabaseInfoBusiService {

    /**
     * 修改数据源信息接口
     * @param reqBO
     * @throws ZTBusinessException
     */
    void updateDatabaseInfo(SwapUpdateDatabaseInfoReqBO reqBO) throws ZTBusinessException;

    /**
     * 同步数据源更新至dataservice
     * @param databaseInfo
     */
    void executeSyncToDSUpdate(DatabaseInfoBO databaseInfo);

    /**
     * Update counterpart of executeSyncToDatart; it declares no checked exception.
     */
    void executeSyncToDatartUpdate(DatabaseInfoBO databaseInfo);
}
