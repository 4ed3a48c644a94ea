/*
 * Declares a node status change that takes one status request object and returns nothing, with
 * business failures thrown as ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.node.service;

import com.quanovio.data.dataintegration.api.node.bo.SwapUpdateNodeStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @classname SwapUpdateNodeStatusService
 * 节点状态修改
 */
public interface SwapUpdateNodeStatusService {

    void updateNodeStatus(SwapUpdateNodeStatusReqBO swapUpdateNodeStatusReqBO) throws ZTBusinessException;
}
