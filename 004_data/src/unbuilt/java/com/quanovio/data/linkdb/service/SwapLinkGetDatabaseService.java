/*
 * HSF service contract that takes a DatabaseInfoBO and returns a plain List of TableBO rather than
 * a wrapper object, or throws ZTBusinessException; the MySQL, Oracle and SQL Server link services
 * share this signature.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 根据数据库信息取表和表字段的相关信息的接口
 * SwapLinkGetDatabaseService.getDatabase
 */
@TempServiceInfo(version = "1.0.0",group="datagovernance",invokeTypes={ServiceInvokeType.HSF})
public interface SwapLinkGetDatabaseService {

    List<TableBO> getDatabase(DatabaseInfoBO databaseInfoBO)throws ZTBusinessException;
}
