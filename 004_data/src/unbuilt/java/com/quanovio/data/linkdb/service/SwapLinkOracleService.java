/*
 * HSF service contract for Oracle with the same shape as the MySQL one: a DatabaseInfoBO in, a
 * List of TableBO out, ZTBusinessException on failure.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据库关联并获取结果(oracle)	SwapLinkOracleService.linkOracle
 */
@TempServiceInfo(version = "1.0.0",group="datagovernance",invokeTypes = {ServiceInvokeType.HSF})
public interface SwapLinkOracleService {

    List<TableBO> linkOracle(DatabaseInfoBO databaseInfo)throws ZTBusinessException;
}
