/*
 * Contract for changing a database record's status from a request that carries unid, operMode and
 * requestDate. It returns GovernanceUpdateDatabaseInfoStatusRspBO or throws ZTBusinessException.
 * Its annotation sets version 1.0.0, group datagovernance and HSF as the invoke type.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.GovernanceUpdateDatabaseInfoStatusReqBO;
import com.quanovio.data.database.bo.GovernanceUpdateDatabaseInfoStatusRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface GovernanceUpdateDatabaseInfoStatusBusiService {

    GovernanceUpdateDatabaseInfoStatusRspBO updateDatabaseInfoStatusBusi(GovernanceUpdateDatabaseInfoStatusReqBO governanceUpdateDatabaseInfoStatusReqBO) throws ZTBusinessException;
}
