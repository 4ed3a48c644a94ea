/*
 * Declares a one-method service contract that answers a query for task names together with their
 * database and table, returning a dedicated response BO or throwing ZTBusinessException.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapQryTaskNameAndDatabaseTableReqBO;
import com.quanovio.data.task.bo.SwapQryTaskNameAndDatabaseTableRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * The attributes match the other task services here: version 1.0.0, group datagovernance and HSF
 * as the only invoke type.
 */
@TempServiceInfo

(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapQryTaskNameAndDatabaseTableService {

    // An implementation receives the whole request BO and must build the full response BO itself.
    SwapQryTaskNameAndDatabaseTableRspBO qryTaskNameAndDatabaseTable(SwapQryTaskNameAndDatabaseTableReqBO swapQryTaskNameAndDatabaseTableReqBO) throws ZTBusinessException;
}
