/*
 * Remote service contract, exposed in the dataswap group for HSF invocation, that creates a node
 * from a SwapInsertNodeInfoReqBO. It returns nothing and reports failure by throwing
 * ZTBusinessException.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapInsertNodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapInsertNodeInfoService {

    /**
     * （新增）节点信息维护
     */
    public void insertNodeInfo(SwapInsertNodeInfoReqBO swapInsertNodeInfoReqBO) throws ZTBusinessException;
}
