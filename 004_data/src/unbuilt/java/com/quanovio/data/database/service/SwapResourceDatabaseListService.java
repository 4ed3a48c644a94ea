/*
 * Contract that maps a SwapResourceDatabaseListReqBO to a SwapResourceDatabaseListRspBO and
 * reports failures as ZTBusinessException. It is annotated with version 1.0.0, group
 * datagovernance and HSF invocation, matching the other database services.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapResourceDatabaseListReqBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapResourceDatabaseListService {

    SwapResourceDatabaseListRspBO resourceDatabaseList(SwapResourceDatabaseListReqBO swapResourceDatabaseListReqBO) throws ZTBusinessException;
}
