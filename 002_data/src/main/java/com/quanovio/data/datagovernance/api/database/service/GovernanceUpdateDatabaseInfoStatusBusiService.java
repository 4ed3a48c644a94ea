/*
 * Contract for updating a database entry's status: it takes the request with the entry id,
 * operation mode and request time, and returns a status response or throws ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.database.service;

import com.quanovio.data.datagovernance.api.database.bo.GovernanceUpdateDatabaseInfoStatusReqBO;
import com.quanovio.data.database.bo.GovernanceUpdateDatabaseInfoStatusRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * DESC: 编辑数据库更新状态接口
 **/
public interface GovernanceUpdateDatabaseInfoStatusBusiService {

    GovernanceUpdateDatabaseInfoStatusRspBO updateDatabaseInfoStatusBusi(GovernanceUpdateDatabaseInfoStatusReqBO reqBo) throws ZTBusinessException;

}
