/*
 * Declares one lookup that turns a QryDatabaseListReqBO into a QryDatabaseListRspBO and may fail
 * with ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.QryDatabaseListReqBO;
import com.quanovio.data.dataintegration.api.collect.bo.QryDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * description 采集高级查询
 */
public interface QryDatabaseListService {

    QryDatabaseListRspBO qryDatabaseList(QryDatabaseListReqBO qryDatabaseListReqBO) throws ZTBusinessException;

}
