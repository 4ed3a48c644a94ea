/*
 * Contract for applying a SwapUpdateDatabaseInfoReqBO update. It returns nothing, so success is
 * signalled by returning normally and failure by ZTBusinessException. The annotation sets version
 * 1.0.0, group datagovernance and HSF invocation.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapUpdateDatabaseInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapUpdateDatabaseInfoBusiService {

    void updateDatabaseInfo(SwapUpdateDatabaseInfoReqBO swapUpdateDatabaseInfoReqBO) throws ZTBusinessException;
}
