package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.QryTransferInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.QryTransferInfoSqlService
 */
public interface QryTransferInfoSqlService {
    /**
     * 查询清洗任务sql
     */
    public String qryTransferInfoSql(QryTransferInfoReqBO req) throws ZTBusinessException;
}
