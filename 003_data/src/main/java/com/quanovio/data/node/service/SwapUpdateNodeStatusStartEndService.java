/*
 * Declares a Dubbo service contract that updates a node's status using start and end data from its
 * request BO.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapUpdateNodeStatusStartEndReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapUpdateNodeStatusStartEndService {

    /**
     * Takes SwapUpdateNodeStatusStartEndReqBO and returns nothing, so failure is reported only
     * through ZTBusinessException.
     */
    void updateNodeStatusStart(SwapUpdateNodeStatusStartEndReqBO swapUpdateNodeStatusStartEndReqBO) throws ZTBusinessException;
}
