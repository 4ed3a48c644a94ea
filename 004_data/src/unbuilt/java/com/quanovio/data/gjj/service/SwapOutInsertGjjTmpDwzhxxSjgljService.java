/*
 * HSF service contract, version 1.0.0 in group datagovernance, with a single insert operation.
 */
package com.quanovio.data.gjj.service;

import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpDwzhxxSjgljReqBO;
import com.quanovio.data.gjj.bo.SwapOutInsertGjjTmpDwzhxxSjgljRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 公积金对公账户信息	SwapOutInsertGjjTmpDwzhxxSjgljService.insertGjjTmpDwzhxxSjglj
 */
@TempServiceInfo(version = "1.0.0",group="datagovernance",invokeTypes = {ServiceInvokeType.HSF})
public interface SwapOutInsertGjjTmpDwzhxxSjgljService {



    // Takes the request BO and reports the outcome through the response BO; unlike the linkdb
    // services, it declares no checked exception.
    SwapOutInsertGjjTmpDwzhxxSjgljRspBO insertGjjTmpDwzhxxSjglj(SwapOutInsertGjjTmpDwzhxxSjgljReqBO swapOutInsertGjjTmpDwzhxxSjgljReqBO);
}
