/*
 * Declares one method for switching a data node asset on or off, as the interface comment states,
 * with business failures thrown as ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.node.service;

import com.quanovio.data.dataintegration.api.node.bo.SwapUpdateNodeStatusStartEndReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @classname SwapUpdateNodeStatusStartEndService
 * 数据节点资产启停用
 */
public interface SwapUpdateNodeStatusStartEndService {

    void updateNodeStatusStart(SwapUpdateNodeStatusStartEndReqBO swapUpdateNodeStatusStartEndReqBO) throws ZTBusinessException;
}
