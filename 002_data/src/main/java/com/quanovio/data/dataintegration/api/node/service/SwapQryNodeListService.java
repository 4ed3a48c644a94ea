/*
 * Declares the paged node list query, mapping a list request object to a list response object and
 * reporting business failures as ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.node.service;

import com.quanovio.data.dataintegration.api.node.bo.SwapQryNodeListReqBO;
import com.quanovio.data.dataintegration.api.node.bo.SwapQryNodeListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @classname SwapQryNodeListService
 * 节点列表查询(分页)
 */
public interface SwapQryNodeListService {

    SwapQryNodeListRspBO qryNodeList(SwapQryNodeListReqBO swapQryNodeListReqBO) throws ZTBusinessException;
}
