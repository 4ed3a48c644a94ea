/*
 * Declares a Dubbo service contract that changes an existing node's information from
 * SwapUpdateNodeInfoReqBO.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapUpdateNodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapUpdateNodeInfoService {
    /**
     * Returns nothing, so a caller learns that the update failed only through the declared
     * ZTBusinessException.
     */
    void updateNodeInfo(SwapUpdateNodeInfoReqBO swapUpdateNodeInfoReqBO)
            throws ZTBusinessException;
}
