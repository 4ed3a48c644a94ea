/*
 * Contract that takes a request carrying a database id as a String and returns a response wrapping
 * one ResourceDatabaseInfoBO, with failures reported as ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.database.service;

import com.quanovio.data.datagovernance.api.database.bo.SwapResourceDatabaseInfoReqBO;
import com.quanovio.data.datagovernance.api.database.bo.SwapResourceDatabaseInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * DESC：查询权限数据库信息
 **/
public interface SwapResourceDatabaseInfoService {

    SwapResourceDatabaseInfoRspBO resourceDatabaseInfo(SwapResourceDatabaseInfoReqBO reqBO) throws ZTBusinessException;
}
