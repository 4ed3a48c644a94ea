/*
 * Contract for a paged database list query. The request goes in, a GovernanceQryDatabaseListRspBO
 * page of DatabaseInfoBO rows comes back, and failures surface as ZTBusinessException. It is
 * annotated with version 1.0.0, group datagovernance and HSF invocation.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.GovernanceQryDatabaseListReqBO;
import com.quanovio.data.database.bo.GovernanceQryDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface GovernanceQryDatabaseListBusiService {

    GovernanceQryDatabaseListRspBO qryDatabaseListBusi(GovernanceQryDatabaseListReqBO governanceQryDatabaseListReqBO) throws ZTBusinessException;
}
