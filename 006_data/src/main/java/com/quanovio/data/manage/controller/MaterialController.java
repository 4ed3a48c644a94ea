/*
 * Exposes POST endpoints under /data/material for material batches, each delegating to
 * MaterialService after validation. The three endpoints share one request type,
 * MaterialBatchReqBO. They return a paged list of batch records, a single batch's progress record,
 * or a paged list of the material entries in a batch. The first validation error is rethrown as a
 * ZTBusinessException before the service is reached.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.bo.MaterialBatchReqBO;
import com.quanovio.data.manage.api.bo.MaterialBatchSearchRecordBO;
import com.quanovio.data.manage.api.bo.MaterialSearchInfoBO;
import com.quanovio.data.manage.service.MaterialService;
import com.quanovio.plugin.base.bo.RspPage;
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
 * 物料表 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/data/material")
@ResponseResultBody
public class MaterialController {
    private static final Logger log = LoggerFactory.getLogger(MaterialController.class);


    /**
     * Sole dependency; the controller holds no state of its own.
     */
    @Autowired
    private MaterialService materialService;

    /**
     * 查询批次列表
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/queryMaterialBatchRecordList", method = RequestMethod.POST)
    public Object queryMaterialBatchRecordList(@Valid MaterialBatchReqBO reqBO, BindingResult result) {

        // The BindingResult gathers validation failures instead of Spring throwing, so this check
        // rejects the request with the first error's message.
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Returns an RspPage of batch records rather than a single response object.
        RspPage<MaterialBatchSearchRecordBO> rspBO = materialService.queryBatchRecordList(reqBO);
        return rspBO;
    }

    /**
     * 查询批次进度
     * @param reqBO
     * @param result
     */
    @RequestMapping(value = "/queryBatchProgress", method = RequestMethod.POST)
    public Object queryEvaluationProgress(@Valid MaterialBatchReqBO reqBO, BindingResult result) {

        // Mapped to /queryBatchProgress, so clients call that path, not the method's name; the
        // result is one MaterialBatchSearchRecordBO.
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        MaterialBatchSearchRecordBO rspBO = materialService.queryBatchProgress(reqBO);
        return rspBO;
    }

    /**
     * 查询批次物料信息列表
     * @param reqBO
     * @param result
     */
    @RequestMapping(value = "/queryBatchInfoList", method = RequestMethod.POST)
    public RspPage<MaterialSearchInfoBO> queryBatchInfoList(@Valid MaterialBatchReqBO reqBO, BindingResult result) {

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Same request type as the batch list, but the page holds MaterialSearchInfoBO entries,
        // and the method declares that type instead of Object.
        RspPage<MaterialSearchInfoBO> rspBO = materialService.queryBatchInfo(reqBO);
        return rspBO;
    }
}
