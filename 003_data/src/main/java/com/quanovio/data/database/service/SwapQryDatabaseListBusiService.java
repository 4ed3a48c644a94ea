/*
 * Declares a query that turns a SwapQryDatabaseListReqBO into a SwapQryDatabaseListRspBO, the
 * RspPage of DatabaseInfoBO defined alongside, published for Dubbo invocation.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapQryDatabaseListReqBO;
import com.quanovio.data.database.bo.SwapQryDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 交换平台-分页查询库表信息
 */
@TempServiceInfo(group = "service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQryDatabaseListBusiService {

    // The concrete subclass return type fixes the element type without generics at the call site.
    public SwapQryDatabaseListRspBO qryDatabaseListBusi(SwapQryDatabaseListReqBO reqBO) throws ZTBusinessException;

}
