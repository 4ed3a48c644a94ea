/*
 * Declares a contract, registered in the data-governance-service group for Dubbo invocation, that
 * takes an AddTransferReqBO describing a new transfer rule and returns an AddTransferRspBO.
 * Business failures surface as ZTBusinessException.
 */
package com.quanovio.data.datatransfer;

import com.quanovio.data.datatransfer.bo.AddTransferReqBO;
import com.quanovio.data.datatransfer.bo.AddTransferRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 转换规则-新增
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface AddTransferService {

    AddTransferRspBO addTransfer(AddTransferReqBO reqBO) throws ZTBusinessException;
}
