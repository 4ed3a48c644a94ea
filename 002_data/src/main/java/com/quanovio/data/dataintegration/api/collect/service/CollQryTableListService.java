/*
 * Declares one lookup that turns a QryTableListReqBO into a QryTableListRspBO and may fail with
 * ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.QryTableListReqBO;
import com.quanovio.data.dataintegration.api.collect.bo.QryTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * description 采集高级查询
 */
public interface CollQryTableListService {

    QryTableListRspBO qryTableList(QryTableListReqBO qryTableListReqBO) throws ZTBusinessException;

}
