/*
 * Service contract pairing a TableBO list lookup with a Boolean check, both driven by a
 * DatabaseInfoBO and both throwing ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 关联Mysql
 *
 */
public interface SwapLinkMysqlService {

    public List<TableBO> linkMysql(DatabaseInfoBO resDatabaseInfoBO) throws  ZTBusinessException;

    /**
     * Boxed Boolean, so unboxing callers must guard against null.
     */
    public Boolean linkMysqlFindTable(DatabaseInfoBO resDatabaseInfoBO) throws  ZTBusinessException;

}
