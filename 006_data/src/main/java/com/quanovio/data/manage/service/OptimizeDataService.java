/*
 * Declares optimization record operations: a parameterless fetch of a RaNERMateResultBO, three
 * list queries that share QryOptimizeRecordReqBO and SeOptimizeRecordRspBO, and two decision
 * operations on DealOptimizeRecordReqBO.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.DealOptimizeRecordReqBO;
import com.quanovio.data.manage.api.bo.QryOptimizeRecordReqBO;
import com.quanovio.data.manage.api.bo.RaNERMateResultBO;
import com.quanovio.data.manage.api.bo.SeOptimizeRecordRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * getAutoOptimizeRecordList and dealAutoOptimizeRecord declare no ZTBusinessException, unlike the
 * other four methods.
 */
public interface OptimizeDataService {

    //获取智能优化列表
    RaNERMateResultBO getRaNerResult() throws ZTBusinessException;

    //获取待审核列表
    SeOptimizeRecordRspBO getUnauditedOptimizeRecord(QryOptimizeRecordReqBO reqBO) throws ZTBusinessException;

    //获取已审核列表
    SeOptimizeRecordRspBO getAuditedOptimizeRecord(QryOptimizeRecordReqBO reqBO) throws ZTBusinessException;

    //获取自动优化列表
    SeOptimizeRecordRspBO getAutoOptimizeRecordList(QryOptimizeRecordReqBO reqBO);
    
    //审批优化关键字
    void dealOptimizeRecord(DealOptimizeRecordReqBO reqBO) throws ZTBusinessException;

    //自动优化审批
    void dealAutoOptimizeRecord(DealOptimizeRecordReqBO reqBO);


}
