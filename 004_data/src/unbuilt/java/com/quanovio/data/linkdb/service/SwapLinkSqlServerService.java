/*
 * HSF service contract for SQL Server, matching the MySQL and Oracle contracts: a DatabaseInfoBO
 * in, a List of TableBO out, ZTBusinessException on failure.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据库关联并获取结果(sqlserver)	SwapLinkSqlServerService.linkSqlServer
 */
@TempServiceInfo(version = "1.0.0",group="datagovernance",invokeTypes = {ServiceInvokeType.HSF})
public interface SwapLinkSqlServerService {

    List<TableBO> linkSqlServer(DatabaseInfoBO databaseInfo)throws ZTBusinessException;
}
