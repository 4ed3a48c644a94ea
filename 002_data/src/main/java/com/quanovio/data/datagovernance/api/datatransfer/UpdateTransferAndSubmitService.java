package com.quanovio.data.datagovernance.api.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferAndSubmitReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @className com.quanovio.data.datagovernance.api.datatransfer.UpdateTransferAndSubmitService
 */
public interface UpdateTransferAndSubmitService {
    /**
     * 修改规则并提交
     */
    void updateTransferAndSubmit(UpdateTransferAndSubmitReqBO req) throws ZTBusinessException;

    /**
     * 修改sql规则并提交
     */
    void updateTransferAndSubmitSql(UpdateTransferAndSubmitReqBO req) throws ZTBusinessException;


}
