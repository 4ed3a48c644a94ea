/*
 * Remote HSF service contract in the dataswap group that declares a single operation, starting a
 * node. It takes unid and nodeStatus through SwapUpdateNodeStatusStartEndReqBO, returns nothing,
 * and throws ZTBusinessException on failure.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapUpdateNodeStatusStartEndReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapUpdateNodeStatusStartEndService {

    /**
     * 启动节点接口
     */
    public void updateNodeStatusStart(SwapUpdateNodeStatusStartEndReqBO swapUpdateNodeStatusStartEndReqBO) throws ZTBusinessException;
}
