/*
 * Remote HSF service contract in the dataswap group for updating a node's running status. Its
 * request holds only unid, operation mode and request date, and failure is reported through
 * ZTBusinessException.
 */
package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapUpdateNodeStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapUpdateNodeStatusService {

    /**
     * 节点运行状态更新接口
     */
    public void updateNodeStatus(SwapUpdateNodeStatusReqBO swapUpdateNodeStatusReqBO) throws ZTBusinessException;
}
