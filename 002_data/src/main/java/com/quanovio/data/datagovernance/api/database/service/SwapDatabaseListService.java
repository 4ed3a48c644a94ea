/*
 * Contract that takes a list of Long database ids and returns their DatabaseInfoBO entries wrapped
 * in a SwapDatabaseListRspBO, or throws ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.database.service;

import com.quanovio.data.datagovernance.api.database.bo.SwapDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * Desc: 根据数据库Id集合查询数据库信息列表
 **/

public interface SwapDatabaseListService {

    SwapDatabaseListRspBO qryDatabaseList(List<Long> databaseInfoIds) throws ZTBusinessException;
}
