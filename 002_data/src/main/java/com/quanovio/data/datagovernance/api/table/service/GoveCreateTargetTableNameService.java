/*
 * Declares two table-name lookups that share one request type and one response type. Both are
 * declared to throw ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.table.service;

import com.quanovio.data.datagovernance.api.table.bo.GoveCreateTargetTableNameReqBO;
import com.quanovio.data.datagovernance.api.table.bo.GoveCreateTargetTableNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 查询目标表.交换目的表名称查询
 */
public interface GoveCreateTargetTableNameService {
    GoveCreateTargetTableNameRspBO qryDfTableName(GoveCreateTargetTableNameReqBO govCreateTargetTableNameFuncReqBO) throws ZTBusinessException;

    /**
     * This takes the same request and returns the same response type as qryDfTableName, so callers
     * choose between the two by method, not by payload.
     */
    GoveCreateTargetTableNameRspBO qryDrTableName(GoveCreateTargetTableNameReqBO goveCreateTargetTableNameReq) throws ZTBusinessException;
}
