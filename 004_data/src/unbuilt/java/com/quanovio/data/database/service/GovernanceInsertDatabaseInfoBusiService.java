/*
 * Service contract for inserting one database record. It takes a
 * GovernanceInsertDatabaseInfoReqBO, returns a GovernanceInsertDatabaseInfoRspBO and may throw
 * ZTBusinessException. The annotation declares version 1.0.0, group datagovernance and the HSF
 * invoke type.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoReqBO;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface GovernanceInsertDatabaseInfoBusiService {

    GovernanceInsertDatabaseInfoRspBO insertDatabaseInfoBusi(GovernanceInsertDatabaseInfoReqBO governanceInsertDatabaseInfoReqBO) throws ZTBusinessException;
}
