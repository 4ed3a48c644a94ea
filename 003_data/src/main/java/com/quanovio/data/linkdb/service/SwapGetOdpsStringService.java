/*
 * Declares a Dubbo service contract that takes a swap link request and returns a GetOdpsSqlListBO.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.linkdb.bo.GetOdpsSqlListBO;
import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * The group data-governance-service and version 1.0.0 are the same on every service interface
 * here.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapGetOdpsStringService {
    /**
     * Although named for creating a table, the method hands back a GetOdpsSqlListBO; failures are
     * declared as ZTBusinessException.
     */
    GetOdpsSqlListBO createOdpsTable(SwapLinkdbReqBO swapLinkdbReqBO) throws ZTBusinessException;
}
