/*
 * Declares a Dubbo-invoked contract that saves edits to a transfer rule without submitting it. Its
 * request and response types both come from the datagovernance api package.
 * UpdateTransferAndSubmitService covers the case of saving and submitting in one step.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferReqBO;
import com.quanovio.data.datagovernance.api.datatransfer.bo.UpdateTransferRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换规则-修改
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface UpdateTransferService {

    UpdateTransferRspBO updateTransfer(UpdateTransferReqBO reqBO) throws ZTBusinessException;
}
