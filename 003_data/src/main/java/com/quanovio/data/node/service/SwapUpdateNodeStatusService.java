/*
 * Declares a Dubbo service contract that changes a node's status from SwapUpdateNodeStatusReqBO.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapUpdateNodeStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapUpdateNodeStatusService {

    /**
     * Returns nothing, so a caller learns that the status change failed only through the declared
     * ZTBusinessException.
     */
    void updateNodeStatus(SwapUpdateNodeStatusReqBO swapUpdateNodeStatusReqBO) throws ZTBusinessException;

}
