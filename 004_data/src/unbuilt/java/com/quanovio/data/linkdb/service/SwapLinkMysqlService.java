/*
 * HSF service contract for MySQL whose single method takes a DatabaseInfoBO and returns a List of
 * TableBO, or throws ZTBusinessException.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据库关联并获取结果(mysql)	SwapLinkMysqlService.linkMysql
 */
@TempServiceInfo(version = "1.0.0",group="datagovernance",invokeTypes = {ServiceInvokeType.HSF})
public interface SwapLinkMysqlService {

    List<TableBO> linkMysql(DatabaseInfoBO databaseInfoBO)throws ZTBusinessException;
}
