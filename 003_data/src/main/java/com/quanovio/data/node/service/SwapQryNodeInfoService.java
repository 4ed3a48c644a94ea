/*
 * Declares a Dubbo service contract that looks up one node's information from a request BO and
 * returns it in a response BO.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapQryNodeInfoReqBO;
import com.quanovio.data.node.bo.SwapQryNodeInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapQryNodeInfoService {

    /**
     * The lookup criteria travel in SwapQryNodeInfoReqBO and the result in SwapQryNodeInfoRspBO;
     * failures are declared as ZTBusinessException.
     */
    SwapQryNodeInfoRspBO qryNodeInfo(SwapQryNodeInfoReqBO swapQryNodeInfoReqBO)
            throws ZTBusinessException;

}
