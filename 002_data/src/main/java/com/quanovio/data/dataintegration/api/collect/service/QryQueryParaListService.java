/*
 * Declares one lookup that turns a QryQueryParaListReqBO into a QryQueryParaListRspBO and may fail
 * with ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.QryQueryParaListReqBO;
import com.quanovio.data.dataintegration.api.collect.bo.QryQueryParaListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * description 采集高级查询
 */
public interface QryQueryParaListService {

    QryQueryParaListRspBO qryQueryParaList(QryQueryParaListReqBO qryQueryParaListReqBO) throws ZTBusinessException;

}
