/*
 * Service contract for looking up node information. qryNodeInfo maps a SwapQryNodeInfoReqBO to a
 * SwapQryNodeInfoRspBO and declares ZTBusinessException, under the same annotation values as the
 * other services.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapQryNodeInfoReqBO;
import com.quanovio.data.node.bo.SwapQryNodeInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance",invokeTypes = ServiceInvokeType.HSF)
public interface SwapQryNodeInfoService {

    SwapQryNodeInfoRspBO qryNodeInfo(SwapQryNodeInfoReqBO reqBO) throws ZTBusinessException;
}
