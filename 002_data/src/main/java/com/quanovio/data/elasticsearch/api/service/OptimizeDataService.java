/*
 * Declares calls for optimization feedback records: reading RaNER word results, listing unaudited,
 * audited and automatic records through one shared QryOptimizeRecordReqBO and
 * SeOptimizeRecordRspBO pair, and handling records by hand or automatically through
 * DealOptimizeRecordReqBO.
 */
package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.DealOptimizeRecordReqBO;
import com.quanovio.data.elasticsearch.api.bo.QryOptimizeRecordReqBO;
import com.quanovio.data.elasticsearch.api.bo.RaNERMateResultBO;
import com.quanovio.data.elasticsearch.api.bo.SeOptimizeRecordRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description: 优化数据服务
 */
public interface OptimizeDataService {

    /**
     * 获取RaNer分词
     * @return
     * @throws ZTBusinessException
     */
    RaNERMateResultBO getRaNerResult() throws ZTBusinessException;

    /**
     * 获取所有未审核的优化数据
     * @param reqBO
     * @return
     */
    SeOptimizeRecordRspBO getUnauditedOptimizeRecord(QryOptimizeRecordReqBO reqBO) throws ZTBusinessException;

    /**
     * 获取所有已审核的优化数据
     * @param reqBO
     * @return
     */
    SeOptimizeRecordRspBO getAuditedOptimizeRecord(QryOptimizeRecordReqBO reqBO) throws ZTBusinessException;

    /**
     * Unlike the other list queries, this one declares no ZTBusinessException, so callers see
     * failures only as unchecked exceptions.
     */
    SeOptimizeRecordRspBO getAutoOptimizeRecordList(QryOptimizeRecordReqBO reqBO) ;

    /**
     * 人工处理优化反馈记录
     * @param reqBO
     * @throws ZTBusinessException
     */
    void dealOptimizeRecord(DealOptimizeRecordReqBO reqBO) throws ZTBusinessException;

    /**
     * Also declares no checked exception, unlike its manual counterpart dealOptimizeRecord.
     */
    void dealAutoOptimizeRecord(DealOptimizeRecordReqBO reqBO);
}
