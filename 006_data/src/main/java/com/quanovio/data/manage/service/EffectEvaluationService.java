/*
 * Declares four effect evaluation queries, every one able to throw ZTBusinessException.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.EffectEvaluationRecordProgressRspBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordReqBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordRspBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationWordRecordReqBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationWordRecordRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface EffectEvaluationService {

    /**
     * Shares EffectEvaluationRecordReqBO with queryEvaluationProgress, so one request object
     * serves both the record list and the progress lookup.
     */
    EffectEvaluationRecordRspBO queryEffectEvaluationRecordList(EffectEvaluationRecordReqBO effectEvaluationRecordReqBO) throws ZTBusinessException;

    EffectEvaluationRecordProgressRspBO queryEvaluationProgress(EffectEvaluationRecordReqBO effectEvaluationRecordReqBO) throws ZTBusinessException;

    /**
     * Shares both its request and response types with queryWResponseJsonStr, so callers get the
     * same EffectEvaluationWordRecordRspBO shape from either query.
     */
    EffectEvaluationWordRecordRspBO queryEvaluationWordInfoList(EffectEvaluationWordRecordReqBO effectEvaluationWordRecordReqBO) throws ZTBusinessException;

    EffectEvaluationWordRecordRspBO queryWResponseJsonStr(EffectEvaluationWordRecordReqBO effectEvaluationWordRecordReqBO) throws ZTBusinessException;
}
