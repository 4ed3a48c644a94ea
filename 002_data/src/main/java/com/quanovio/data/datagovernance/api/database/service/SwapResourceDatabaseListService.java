/*
 * Contract with one method that takes a SwapResourceDatabaseListReqBO and returns a
 * SwapResourceDatabaseListRspBO, and is declared to throw ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.database.service;

import com.quanovio.data.database.bo.SwapResourceDatabaseListReqBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * DESC: 查询权限数据库列表信息
 **/
public interface SwapResourceDatabaseListService {

    SwapResourceDatabaseListRspBO resourceDatabaseList(SwapResourceDatabaseListReqBO reqBO) throws ZTBusinessException;

}
