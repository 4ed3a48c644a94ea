/*
 * Service contract that reads a DatabaseInfoBO and returns a list of TableBO records, reporting
 * business errors through ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 关联SqlServer
 *
 */
public interface SwapLinkSqlServerService {

    public List<TableBO> linkSqlServer(DatabaseInfoBO resDatabaseInfoBO) throws  ZTBusinessException;

}
