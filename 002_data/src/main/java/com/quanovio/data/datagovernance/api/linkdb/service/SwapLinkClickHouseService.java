/*
 * Service contract with two operations on a DatabaseInfoBO: one returns TableBO records, the other
 * a boxed Boolean, both throwing ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 关联ClickHouse
 *
 */
public interface SwapLinkClickHouseService {

    public List<TableBO> linkClickHouse(DatabaseInfoBO resDatabaseInfoBO) throws  ZTBusinessException;

    /**
     * Boxed return type, so callers that unbox it into a boolean must guard against null.
     */
    public Boolean linkClickHouseFindTable(DatabaseInfoBO resDatabaseInfoBO) throws  ZTBusinessException;
}
