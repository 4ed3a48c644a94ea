package com.quanovio.data.node.service;

import com.quanovio.data.node.bo.SwapQryNodeListReqBO;
import com.quanovio.data.node.bo.SwapQryNodeListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 节点列表查询接口
 */
@TempServiceInfo(version = "1.0.0", group = "dataswap", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapQryNodeListService {

    /**
     * 查询节点列表
     */
    public SwapQryNodeListRspBO qryNodeList(SwapQryNodeListReqBO swapQryNodeListReqBO) throws ZTBusinessException;
}
