/*
 * Declares a Dubbo service contract for connecting to Hive from a DatabaseInfoBO and returning its
 * tables as TableBO objects.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 连接hive服务
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapLinkHiveService {
    /**
     * Has the same signature shape as the MySQL, Oracle and SQL Server link methods, so callers
     * handle each result alike; failures are declared as ZTBusinessException.
     */
    List<TableBO> linkHive(DatabaseInfoBO databaseInfo) throws ZTBusinessException;

}
