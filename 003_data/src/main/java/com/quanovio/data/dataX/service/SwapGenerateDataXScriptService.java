/*
 * Declares a remote contract, exposed over Dubbo in group dataswap at version 1.0.0, that takes a
 * SwapDataXReqBO and returns nothing.
 */
package com.quanovio.data.dataX.service;

import com.quanovio.data.dataX.bo.SwapDataXReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0",group = "dataswap",invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapGenerateDataXScriptService {

    void generateDataXScript(SwapDataXReqBO swapDataXReqBO);
}
