/*
 * Declares the contract for adding a node from a request object; implementations signal business
 * failures by throwing ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.node.service;

import com.quanovio.data.dataintegration.api.node.bo.SwapInsertNodeInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @classname SwapInsertNodeInfoService
 * 新增节点
 */
public interface SwapInsertNodeInfoService {

    void insertNodeInfo(SwapInsertNodeInfoReqBO swapInsertNodeInfoReqBO) throws ZTBusinessException;
}
