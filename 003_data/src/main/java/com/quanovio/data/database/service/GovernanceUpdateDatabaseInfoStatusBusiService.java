/*
 * Service contract for changing the status of a database information record: it takes a status
 * request object and returns a status response object, or throws ZTBusinessException on a business
 * failure.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.GovernanceUpdateDatabaseInfoStatusReqBO;
import com.quanovio.data.database.bo.GovernanceUpdateDatabaseInfoStatusRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Carries the shared data-governance-service group, version 1.0.0 and Dubbo invoke type.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface GovernanceUpdateDatabaseInfoStatusBusiService {

    /**
     * 数据库信息-状态更新
     */
    GovernanceUpdateDatabaseInfoStatusRspBO updateDatabaseInfoStatusBusi(GovernanceUpdateDatabaseInfoStatusReqBO reqBO)
            throws ZTBusinessException;

}
