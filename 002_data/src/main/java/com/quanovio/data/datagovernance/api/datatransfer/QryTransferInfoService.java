/*
 * Two queries, qryTransferInfo and qryTransferSqlInfo, take the same QryTransferInfoReqBO and
 * return the same QryTransferInfoRspBO type, so callers read both results through one response
 * shape; each declares ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferInfoReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.QryTransferInfoService
 */
public interface QryTransferInfoService {
    QryTransferInfoRspBO qryTransferInfo(QryTransferInfoReqBO reqBO) throws ZTBusinessException;

    /**
     * 查询清洗任务sql信息
     */
    QryTransferInfoRspBO qryTransferSqlInfo(QryTransferInfoReqBO req) throws ZTBusinessException;
}
