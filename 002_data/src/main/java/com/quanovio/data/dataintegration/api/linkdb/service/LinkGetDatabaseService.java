/*
 * Declares one lookup that takes a DatabaseInfoBO and returns the tables found as TableBO entries,
 * or throws ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 连接不同的数据库，查询表和字段schema
 *
 */
public interface LinkGetDatabaseService {


    List<TableBO> getDatabase(DatabaseInfoBO databaseInfoBO) throws ZTBusinessException;
}
