/*
 * Declares a Dubbo service contract for connecting to Oracle from a DatabaseInfoBO and returning
 * its tables as TableBO objects.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 连接oracle
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapLinkOracleService {

    /**
     * Matches the input and output types of the Hive, MySQL and SQL Server link methods; failures
     * are declared through ZTBusinessException.
     */
    List<TableBO> linkOracle(DatabaseInfoBO databaseInfo) throws ZTBusinessException;
}
