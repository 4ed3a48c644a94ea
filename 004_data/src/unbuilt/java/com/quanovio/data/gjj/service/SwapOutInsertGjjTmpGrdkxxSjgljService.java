/*
 * HSF service contract, version 1.0.0 in group datagovernance, with a single insert operation.
 */
package com.quanovio.data.gjj.service;

import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpGrdkxxSjgljReqBO;
import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpGrdkxxSjgljRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 公积金个人贷款信息	SwapOutInsertGjjTmpGrdkxxSjgljService.insertGjjTmpGrdkxxSjglj
 */
@TempServiceInfo(version = "1.0.0",group="datagovernance",invokeTypes = {ServiceInvokeType.HSF})
public interface SwapOutInsertGjjTmpGrdkxxSjgljService {

    // Takes the request BO and reports the outcome through the response BO; it declares no checked
    // exception.
    SwapOutInsertGjjTmpGrdkxxSjgljRspBO insertGjjTmpGrdkxxSjglj(SwapOutInsertGjjTmpGrdkxxSjgljReqBO swapOutInsertGjjTmpGrdkxxSjgljReqBO);
}
