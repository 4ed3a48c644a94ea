/*
 * Contract that takes a DatabaseInfoBO and returns a list of TableBO, signalling failures only
 * through ZTBusinessException.
 */
package com.quanovio.data.dataassets.api.linkdb.service;

import com.quanovio.data.database.bo.DatabaseInfoBO;
import com.quanovio.data.linkdb.bo.TableBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

public interface SwapLinkGetDatabaseService {
    List<TableBO> getDatabase(DatabaseInfoBO reqBO) throws ZTBusinessException;
}
