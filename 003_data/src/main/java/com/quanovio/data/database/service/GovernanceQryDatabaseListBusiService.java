/*
 * Service contract for a paged query of database information records: it takes a list request
 * object and returns a list response object, or throws ZTBusinessException.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.GovernanceQryDatabaseListReqBO;
import com.quanovio.data.database.bo.GovernanceQryDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the same group, version and Dubbo invoke type as the other database service interfaces
 * here.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface GovernanceQryDatabaseListBusiService {

    /**
     * 数据库信息-分页
     */
    GovernanceQryDatabaseListRspBO qryDatabaseListBusi(GovernanceQryDatabaseListReqBO reqBO) throws ZTBusinessException;

}
