/*
 * Declares a Dubbo service contract that takes a swap link request and returns table information
 * after storing table column data.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.linkdb.bo.TableInfoListBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapInsertTableColInfoService {
    /**
     * Shares its request and result types with getDbTable, so both can be driven by one
     * SwapLinkdbReqBO; failures surface as ZTBusinessException.
     */
    TableInfoListBO insertTableColInfo(SwapLinkdbReqBO swapLinkdbReqBO) throws ZTBusinessException;
}
