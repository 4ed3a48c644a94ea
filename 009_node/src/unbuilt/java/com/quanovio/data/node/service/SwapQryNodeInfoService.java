package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapQryNodeInfoReqBO;
import com.quanovio.data.node.bo.SwapQryNodeInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 根据节点ID ，查询节点信息
 */
@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapQryNodeInfoService {

    /**
     * 根据节点ID 查询节点信息
     */
    public SwapQryNodeInfoRspBO qryNodeInfo(SwapQryNodeInfoReqBO swapQryNodeInfoReqBO) throws ZTBusinessException;
}
