/*
 * Service contract with one void method, updateNodeStatus, which receives a
 * SwapUpdateNodeStatusReqBO and declares ZTBusinessException, so callers get no return value.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapUpdateNodeStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapUpdateNodeStatusService {

    void updateNodeStatus(SwapUpdateNodeStatusReqBO reqBO) throws ZTBusinessException;
}
