/*
 * Declares one paged query that takes a QryCollectionTaskPageListReqBO and returns a
 * QryCollectionTaskPageListRspBO, or fails with ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.QryCollectionTaskPageListReqBO;
import com.quanovio.data.dataintegration.api.collect.bo.QryCollectionTaskPageListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface QryCollectionTaskPageListService {

     QryCollectionTaskPageListRspBO qryCollectionTaskPageList(QryCollectionTaskPageListReqBO qryCollectionTaskListReqBO) throws ZTBusinessException;

}
