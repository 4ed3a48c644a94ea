/*
 * Declares one lookup that takes a QryCollectionTaskDetailReqBO and returns a
 * QryCollectionTaskDetailRspBO, or fails with ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.QryCollectionTaskDetailReqBO;
import com.quanovio.data.dataintegration.api.collect.bo.QryCollectionTaskDetailRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface QryCollectionTaskDetailService {

    QryCollectionTaskDetailRspBO qryCollectionTaskDetail(QryCollectionTaskDetailReqBO qryCollectionTaskDetailReqBO) throws ZTBusinessException;

}
