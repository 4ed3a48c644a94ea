/*
 * Remote service contract in the dataswap group, invoked over HSF, that changes a node described
 * by SwapUpdateNodeInfoReqBO. It returns nothing and reports failure by throwing
 * ZTBusinessException.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapUpdateNodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapUpdateNodeInfoService {

    /**
     * 修改节点信息
     */
    public void updateNodeInfo(SwapUpdateNodeInfoReqBO swapUpdateNodeInfoReqBO) throws ZTBusinessException;
}
