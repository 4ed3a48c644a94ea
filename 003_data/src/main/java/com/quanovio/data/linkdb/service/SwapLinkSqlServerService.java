/*
 * Declares a Dubbo service contract for connecting to SQL Server from a DatabaseInfoBO and
 * returning its tables as TableBO objects.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 连接sqlserver服务
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapLinkSqlServerService {

    /**
     * Matches the input and output types of the Hive, MySQL and Oracle link methods, letting
     * callers treat every database kind alike; failures are declared as ZTBusinessException.
     */
    List<TableBO> linkSqlServer(DatabaseInfoBO databaseInfo) throws ZTBusinessException;
}
