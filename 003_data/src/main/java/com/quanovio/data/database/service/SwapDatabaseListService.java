/*
 * Service contract with no input that returns database names in a SwapDatabaseListRspBO, or throws
 * ZTBusinessException.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Carries the shared group, version 1.0.0 and Dubbo invoke type.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapDatabaseListService {

    /**
     * 数据库名称
     */
    SwapDatabaseListRspBO qryDatabaseList() throws ZTBusinessException;

}
