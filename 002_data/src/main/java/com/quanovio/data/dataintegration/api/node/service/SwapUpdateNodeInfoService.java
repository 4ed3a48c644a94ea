/*
 * Declares the node edit operation, which takes an update request, returns nothing and reports
 * business failures as ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.node.service;

import com.quanovio.data.dataintegration.api.node.bo.SwapUpdateNodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @classname SwapUpdateNodeInfoService
 * 修改节点
 */
public interface SwapUpdateNodeInfoService {

    void updateNodeInfo(SwapUpdateNodeInfoReqBO swapUpdateNodeInfoReqBO) throws ZTBusinessException;
}
