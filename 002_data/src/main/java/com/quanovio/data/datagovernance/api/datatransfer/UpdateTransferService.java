package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.UpdateTransferService
 */
public interface UpdateTransferService {
    /**
     * 修改清洗规则
     */
    UpdateTransferRspBO updateTransfer(UpdateTransferReqBO req) throws ZTBusinessException;

    /**
     * 修改清洗规则sql
     */
    UpdateTransferRspBO updateTransferSql(UpdateTransferReqBO req) throws ZTBusinessException;

}
