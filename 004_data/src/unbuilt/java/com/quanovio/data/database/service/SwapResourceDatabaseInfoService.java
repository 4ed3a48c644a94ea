/*
 * Contract that takes a request with a String dbId and returns one ResourceDatabaseInfoBO inside a
 * SwapResourceDatabaseInfoRspBO, or throws ZTBusinessException. Its annotation gives version
 * 1.0.0, group datagovernance and the HSF invoke type.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapResourceDatabaseInfoReqBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapResourceDatabaseInfoService {

    SwapResourceDatabaseInfoRspBO resourceDatabaseInfo(SwapResourceDatabaseInfoReqBO swapResourceDatabaseInfoReqBO) throws ZTBusinessException;
}
