/*
 * Service contract for updating node information: updateNodeInfo takes a SwapUpdateNodeInfoReqBO,
 * returns nothing and declares ZTBusinessException.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapUpdateNodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = ServiceInvokeType.HSF)
public interface SwapUpdateNodeInfoService {

    void updateNodeInfo(SwapUpdateNodeInfoReqBO reqBO) throws ZTBusinessException;
}
