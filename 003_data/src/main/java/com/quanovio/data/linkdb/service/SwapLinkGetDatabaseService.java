/*
 * Declares a Dubbo service contract that takes database connection details and returns the tables
 * found as a list of TableBO.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: getDatabase服务
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapLinkGetDatabaseService {

    /**
     * Accepts DatabaseInfoBO, the same input that the Hive, MySQL, Oracle and SQL Server link
     * services take, and returns List<TableBO>; failures are declared as ZTBusinessException.
     */
    List<TableBO> getDatabase(DatabaseInfoBO databaseInfoBO) throws ZTBusinessException;
}
