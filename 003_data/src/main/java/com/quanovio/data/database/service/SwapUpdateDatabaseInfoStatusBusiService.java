/*
 * Declares a Dubbo service in group dataswap, version 1.0.0, that takes a
 * SwapUpdateDatabaseInfoStatusReqBO and returns a SwapUpdateDatabaseInfoStatusRspBO. Business
 * failures surface as the checked ZTBusinessException, which callers must catch or declare.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapUpdateDatabaseInfoStatusReqBO;
import com.quanovio.data.database.bo.SwapUpdateDatabaseInfoStatusRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0",group = "dataswap",invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapUpdateDatabaseInfoStatusBusiService {

    SwapUpdateDatabaseInfoStatusRspBO updateDatabaseInfoStatusBusi(SwapUpdateDatabaseInfoStatusReqBO swapUpdateDatabaseInfoStatusReqBO) throws ZTBusinessException;
}
