/*
 * Defines a query that takes one request object and returns a response carrying table names and
 * their descriptions.
 */
package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QryTableNameAndDescReqBO;
import com.quanovio.data.cleanrule.bo.QryTableNameAndDescRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * Its single method declares the checked ZTBusinessException, which callers must handle.
 */
public interface QryTableNameAndDescService {
    /**
     * 查询表名及表描述
     * @param tableStatusReqBO
     * @throws ZTBusinessException
     */
    QryTableNameAndDescRspBO qryTableNameAndDesc(QryTableNameAndDescReqBO tableStatusReqBO) throws ZTBusinessException;
}
