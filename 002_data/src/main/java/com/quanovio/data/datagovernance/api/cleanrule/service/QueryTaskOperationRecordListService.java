/*
 * Defines a query for task operation records, mapping one request object to one list response
 * object.
 */
package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTaskOperationRecordListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryTaskOperationRecordListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * Its only method declares the checked ZTBusinessException, which every caller must catch or
 * propagate.
 */
public interface QueryTaskOperationRecordListService {
    /**
     * 获取任务操作记录
     * @param queryTaskOperationRecordListReqBO
     * @throws ZTBusinessException
     */
    QueryTaskOperationRecordListRspBO queryTaskOperationRecordList(QueryTaskOperationRecordListReqBO queryTaskOperationRecordListReqBO) throws  ZTBusinessException;
}
