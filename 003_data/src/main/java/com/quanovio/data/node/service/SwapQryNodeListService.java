/*
 * Declares a Dubbo service contract that queries a list of nodes from a request BO and returns
 * them in a response BO.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapQryNodeListReqBO;
import com.quanovio.data.node.bo.SwapQryNodeListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapQryNodeListService {


    /**
     * Unlike qryNodeInfo, which targets one node, this returns a list; its criteria come only from
     * SwapQryNodeListReqBO and failures surface as ZTBusinessException.
     */
    SwapQryNodeListRspBO qryNodeList(SwapQryNodeListReqBO swapQryNodeListReqBO)
                                                                                throws ZTBusinessException;
}
