/*
 * Contract with one parameterless query that returns the department-name response and may throw
 * ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.database.service;

import com.quanovio.data.datagovernance.api.database.bo.QryDatabaseDeptNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * DESC: 查询数据库部门名称
 **/
public interface QryDatabaseDeptNameService {

    QryDatabaseDeptNameRspBO qryDatabaseDeptName() throws ZTBusinessException;
}
