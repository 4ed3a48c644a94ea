/*
 * Contract for looking up one database record from a SwapQryDatabaseInfoReqBO that holds unid and
 * databaseCode. The single result comes back wrapped in SwapQryDatabaseInfoRspBO, and errors come
 * back as ZTBusinessException. It is declared for version 1.0.0, group datagovernance and HSF.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapQryDatabaseInfoReqBO;
import com.quanovio.data.database.bo.SwapQryDatabaseInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapQryDatabaseInfoBusiService {

    SwapQryDatabaseInfoRspBO qryDatabaseInfoBusi(SwapQryDatabaseInfoReqBO swapQryDatabaseInfoReqBO) throws ZTBusinessException;
}
