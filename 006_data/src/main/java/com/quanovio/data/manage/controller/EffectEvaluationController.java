/*
 * Exposes read-only POST endpoints under /data/evaluation for effect evaluation batches and their
 * words, each delegating to EffectEvaluationService. Two endpoints take the batch request type and
 * return the batch list or the batch progress. The other two take the word request type and return
 * the word list or a word's response JSON. Each handler rejects invalid input before any service
 * call by rethrowing the first validation message as a ZTBusinessException.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordProgressRspBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordReqBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordRspBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationWordRecordReqBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationWordRecordRspBO;
import com.quanovio.data.manage.service.EffectEvaluationService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 效果评估批次表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/data/evaluation")
@ResponseResultBody
public class EffectEvaluationController {
    private static final Logger log = LoggerFactory.getLogger(EffectEvaluationController.class);


    /**
     * Sole dependency; every endpoint calls it only after validation passes.
     */
    @Autowired
    private EffectEvaluationService effectEvaluationService;

    /**
     *
     * 查询效果评估批次列表
     * @param reqBO
     * @param result
     */
    @RequestMapping(value = "/queryEffectEvaluationRecordList", method = RequestMethod.POST)
    public Object queryEffectEvaluationRecordList(@Valid EffectEvaluationRecordReqBO reqBO, BindingResult result){

        // Spring puts binding and validation errors into the BindingResult rather than throwing,
        // so only this check stops an invalid request, and only the first error's message is
        // reported.
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        EffectEvaluationRecordRspBO rspBO = effectEvaluationService.queryEffectEvaluationRecordList(reqBO);
        return rspBO;
    }

    /**
     *
     * 查询效果评估批次进度
     * @param reqBO
     * @param result
     */
    @RequestMapping(value = "/queryEvaluationProgress", method = RequestMethod.POST)
    public Object queryEvaluationProgress(@Valid EffectEvaluationRecordReqBO reqBO, BindingResult result){

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Progress shares EffectEvaluationRecordReqBO with the list query, so both obey the same
        // constraints.
        EffectEvaluationRecordProgressRspBO rspBO = effectEvaluationService.queryEvaluationProgress(reqBO);
        return rspBO;
    }

    /**
     *
     * 查询效果评估词列表
     * @param reqBO
     * @param result
     */
    @RequestMapping(value = "/queryEvaluationWordInfoList", method = RequestMethod.POST)
    public Object queryEvaluationWordInfoList(@Valid EffectEvaluationWordRecordReqBO reqBO, BindingResult result){

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // The word-level endpoints switch to EffectEvaluationWordRecordReqBO.
        EffectEvaluationWordRecordRspBO rspBO = effectEvaluationService.queryEvaluationWordInfoList(reqBO);
        return rspBO;
    }

    /**
     *
     * 查询效果评估词的响应JSON
     * @param reqBO
     * @param result
     */
    @RequestMapping(value = "/queryWResponseJsonStr", method = RequestMethod.POST)
    public EffectEvaluationWordRecordRspBO queryWResponseJsonStr(@Valid EffectEvaluationWordRecordReqBO reqBO, BindingResult result){

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Uses the same request type as the word list, but the method is declared to return
        // EffectEvaluationWordRecordRspBO directly instead of Object.
        EffectEvaluationWordRecordRspBO rspBO = effectEvaluationService.queryWResponseJsonStr(reqBO);
        return rspBO;
    }

}
