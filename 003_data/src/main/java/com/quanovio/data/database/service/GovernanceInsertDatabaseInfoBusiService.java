/*
 * Service contract for adding a database information record: a caller passes an insert request
 * object and gets back a response object, or the call throws ZTBusinessException.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoReqBO;
import com.quanovio.data.database.bo.GovernanceInsertDatabaseInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Tags the interface with group data-governance-service, version 1.0.0 and Dubbo as its invoke
 * type.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface GovernanceInsertDatabaseInfoBusiService {

    /**
     * 数据库信息-新增
     */
    GovernanceInsertDatabaseInfoRspBO insertDatabaseInfoBusi(GovernanceInsertDatabaseInfoReqBO reqBO) throws ZTBusinessException;

}
