/*
 * Contract for fetching the database list with no input. It returns an unpaged
 * SwapDatabaseListRspBO, may throw ZTBusinessException, and is declared for version 1.0.0, group
 * datagovernance and HSF.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapDatabaseListService {

    SwapDatabaseListRspBO qryDatabaseList() throws ZTBusinessException;
}
