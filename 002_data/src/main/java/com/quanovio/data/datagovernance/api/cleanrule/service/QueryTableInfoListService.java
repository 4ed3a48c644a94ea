/*
 * Groups five table information queries that all take QueryTableInfoListReqBO and return
 * QueryTableInfoListRspBO. Because these types are shared, the method called chooses the lookup,
 * not the request. The lookups are tables of a database, sync task data by periodic task id,
 * cleaned tables by clean task id, transfer target tables, and share-related tables.
 */
package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTableInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * Every method declares ZTBusinessException, so callers must handle it whichever lookup they
 * choose.
 */
public interface QueryTableInfoListService {
    /**
     * 获取数据库对应的表信息
     * @param queryTableInfoListReqBO
     * @throws ZTBusinessException
     */
    QueryTableInfoListRspBO queryTableInfoList(QueryTableInfoListReqBO queryTableInfoListReqBO) throws ZTBusinessException;

    /**
     * 通过周期任务id获取对应的同步任务相关信息
     * @param queryTableInfoListReqBO
     * @throws ZTBusinessException
     */
    QueryTableInfoListRspBO queryTableInfoListForSt(QueryTableInfoListReqBO queryTableInfoListReqBO) throws ZTBusinessException;

    /**
     * 通过清洗任务id获取被清洗表的信息
     * @param queryTableInfoListReqBO
     * @throws ZTBusinessException
     */
    QueryTableInfoListRspBO queryTableInfoListForColl(QueryTableInfoListReqBO queryTableInfoListReqBO) throws ZTBusinessException;


    /**
     * 获取传输目标表的信息（列表）
     * @param queryTableInfoListReqBO
     * @throws ZTBusinessException
     */
    QueryTableInfoListRspBO queryTransferTargetTableList(QueryTableInfoListReqBO queryTableInfoListReqBO) throws ZTBusinessException;



     /**
     * 获取共享相关表的信息
     * @param queryTableInfoListReqBO
     * @throws ZTBusinessException
     */
    QueryTableInfoListRspBO queryTableInfoListFordShare(QueryTableInfoListReqBO queryTableInfoListReqBO) throws ZTBusinessException;
}
