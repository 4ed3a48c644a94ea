/*
 * Declares one lookup that takes a QryQueryTaskRecordReqBO and returns the paged
 * QryQueryTaskRecordPageListRspBO, or fails with ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.QryQueryTaskRecordPageListRspBO;
import com.quanovio.data.dataintegration.api.collect.bo.QryQueryTaskRecordReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface QryQueryTaskRecordListService {

    QryQueryTaskRecordPageListRspBO qryRecordList(QryQueryTaskRecordReqBO qryQueryTaskRecordReqBO) throws ZTBusinessException;

}
