/*
 * Declares one import operation that takes a schema map, a database id and a system code and
 * returns an ImportTransferRspBO or throws ZTBusinessException.
 */
package com.quanovio.data.dataassets.api.database.service;

import com.quanovio.data.datagovernance.api.datatransfer.bo.ImportTransferRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Map;

/**
 * 入库
 */
public interface DataSourceImportBusiService {
    ImportTransferRspBO dataSourceTotable(Map<String, String> schemaMap, Long databaseId, String systemCode) throws ZTBusinessException;
}
