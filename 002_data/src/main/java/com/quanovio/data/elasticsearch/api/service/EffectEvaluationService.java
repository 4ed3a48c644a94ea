/*
 * Declares query calls over effect evaluation records: a record list, the progress of one
 * evaluation, the per-word details of an evaluation and a per-word response JSON string. Each
 * takes a request object and may throw ZTBusinessException.
 */
package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.EffectEvaluationRecordProgressRspBO;
import com.quanovio.data.elasticsearch.api.bo.EffectEvaluationRecordReqBO;
import com.quanovio.data.elasticsearch.api.bo.EffectEvaluationRecordRspBO;
import com.quanovio.data.elasticsearch.api.bo.EffectEvaluationWordRecordReqBO;
import com.quanovio.data.elasticsearch.api.bo.EffectEvaluationWordRecordRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description: 效果评估服务
 */
public interface EffectEvaluationService {
    /**
     * 评估记录查询
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    EffectEvaluationRecordRspBO queryEffectEvaluationRecordList(EffectEvaluationRecordReqBO reqBO) throws ZTBusinessException;
    /**
     * 评估详情查询
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    EffectEvaluationRecordProgressRspBO queryEvaluationProgress(EffectEvaluationRecordReqBO reqBO) throws ZTBusinessException;
    /**
     * 评估详情信息列表
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    EffectEvaluationWordRecordRspBO queryEvaluationWordInfoList(EffectEvaluationWordRecordReqBO reqBO) throws ZTBusinessException;

    /**
     * Reuses the request and response types of queryEvaluationWordInfoList, so changes to either
     * class affect both calls.
     */
    EffectEvaluationWordRecordRspBO queryWResponseJsonStr(EffectEvaluationWordRecordReqBO wordRecordReq) throws ZTBusinessException;
}
