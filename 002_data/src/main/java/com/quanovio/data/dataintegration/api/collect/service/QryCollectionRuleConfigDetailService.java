/*
 * Declares one lookup that takes a QryCollectionRuleConfigDetailReqBO and returns a
 * QryCollectionRuleConfigDetailRspBO, or fails with ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.QryCollectionRuleConfigDetailReqBO;
import com.quanovio.data.dataintegration.api.collect.bo.QryCollectionRuleConfigDetailRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface QryCollectionRuleConfigDetailService {

    QryCollectionRuleConfigDetailRspBO qryCollectionRuleConfigDetail(QryCollectionRuleConfigDetailReqBO qryCollectionRuleListReqBO) throws ZTBusinessException;

}
