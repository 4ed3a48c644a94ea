/*
 * Declares one paged query that takes a QryCollectionRuleConfigPageListReqBO and returns a
 * QryCollectionRuleConfigPageListRspBO, or fails with ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.QryCollectionRuleConfigPageListReqBO;
import com.quanovio.data.dataintegration.api.collect.bo.QryCollectionRuleConfigPageListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface QryCollectionRuleConfigPageListService {

    QryCollectionRuleConfigPageListRspBO qryCollectionRuleConfigPageList(QryCollectionRuleConfigPageListReqBO qryCollectionRuleListReqBO) throws ZTBusinessException;

}
