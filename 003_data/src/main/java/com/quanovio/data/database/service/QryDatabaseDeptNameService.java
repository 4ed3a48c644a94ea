/*
 * Service contract with no input that returns the system department names, wrapped in the list
 * held by QryDatabaseDeptNameRspBO, or throws ZTBusinessException.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.QryDatabaseDeptNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the same group, version and Dubbo tagging as the other interfaces here.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface QryDatabaseDeptNameService {

    /**
     * 查询系统部门名称
     */
    QryDatabaseDeptNameRspBO qryDatabaseDeptName() throws ZTBusinessException;

}
