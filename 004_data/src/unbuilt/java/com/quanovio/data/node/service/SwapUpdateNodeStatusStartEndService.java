/*
 * Service contract with one void method, updateNodeStatusStart, which takes a
 * SwapUpdateNodeStatusStartEndReqBO and declares ZTBusinessException; the interface declares no
 * other method.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapUpdateNodeStatusStartEndReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapUpdateNodeStatusStartEndService {

    void updateNodeStatusStart(SwapUpdateNodeStatusStartEndReqBO reqBO) throws ZTBusinessException;

}
