/*
 * Two queries, qryTransferList and qryUsedTableNameList, use QryTransferListReqBO as input and
 * QryTransferListRspBO as output, so one request object fits both calls and callers read both
 * results through one type; each declares ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferListReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.QryTransferListService
 */
public interface QryTransferListService {
    QryTransferListRspBO qryTransferList(QryTransferListReqBO reqBO) throws ZTBusinessException;

    /**
     * 查询清洗表名列表
     * @param reqBO 请求参数
     * @throws ZTBusinessException
     */
    QryTransferListRspBO qryUsedTableNameList(QryTransferListReqBO reqBO) throws ZTBusinessException;
}
