/*
 * Declares a single lookup that turns a node detail request into a response object, with business
 * failures reported through ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.node.service;

import com.quanovio.data.dataintegration.api.node.bo.SwapQryNodeInfoReqBO;
import com.quanovio.data.dataintegration.api.node.bo.SwapQryNodeInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @classname SwapQryNodeInfoService
 * 节点详情
 */
public interface SwapQryNodeInfoService {

    SwapQryNodeInfoRspBO qryNodeInfo(SwapQryNodeInfoReqBO swapQryNodeInfoReqBO) throws ZTBusinessException;
}
