/*
 * Exposes POST endpoints under /data/indexTemplate for index templates and for syncing model data
 * into Elasticsearch, split across two services. ESIndexTemplateService serves template lookup,
 * index creation and sync-task retry. ESIndexSyncService serves starting a sync, pausing it,
 * flushing the index and reading flush progress. Every handler validates its bound request first
 * and rethrows the first error as a ZTBusinessException before any service call.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.bo.CreateEsIndexReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateRspBO;
import com.quanovio.data.manage.api.bo.FlushEsIndexRsqBO;
import com.quanovio.data.manage.api.bo.ModelDataToEsReqBO;
import com.quanovio.data.manage.api.bo.SyncTaskReTryReqBO;
import com.quanovio.data.manage.service.ESIndexSyncService;
import com.quanovio.data.manage.service.ESIndexTemplateService;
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
 * ES索引模板 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/data/indexTemplate")
@ResponseResultBody
public class ESIndexTemplateController {
    private static final Logger log = LoggerFactory.getLogger(ESIndexTemplateController.class);


    /**
     * Serves the template query, index creation and the sync-task retry.
     */
    @Autowired
    private ESIndexTemplateService esIndexTemplateService;

    /**
     * Serves the sync lifecycle: start, pause, flush and flush progress.
     */
    @Autowired
    private ESIndexSyncService esIndexSyncService;

    /**
     * 查询索引模板
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/selectESIndexTemplate", method = RequestMethod.POST)
    public Object selectESIndexTemplate(@Valid ESIndexTemplateReqBO reqBO, BindingResult result){

        // The BindingResult collects binding and validation failures instead of letting Spring
        // throw, so this check turns the first one's message into a ZTBusinessException.
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        ESIndexTemplateRspBO rspBO = esIndexTemplateService.selectESIndexTemplate(reqBO);
        return rspBO;
    }

/**
 * 创建ES索引
 * @param reqBO
 * @param result
 * @return
 */
@RequestMapping(value = "/createEsIndex", method = RequestMethod.POST)
public Object createEsIndex(@Valid CreateEsIndexReqBO reqBO, BindingResult result){

    if (result.hasErrors()) {
        throw new ZTBusinessException(result.getAllErrors().get(0)
                .getDefaultMessage());
    }

    // Creation binds CreateEsIndexReqBO, a different request type from the template query, and
    // returns nothing after the service call.
    esIndexTemplateService.createEsIndex(reqBO);
    return null;
}



    /**
     * 启动重试
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/syncTaskReTry", method = RequestMethod.POST)
    public Object syncTaskReTry(@Valid SyncTaskReTryReqBO reqBO, BindingResult result) {

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Retry binds its own SyncTaskReTryReqBO and goes to the template service, not the sync
        // service.
        esIndexTemplateService.syncTaskReTry(reqBO);
        return null;
    }

    /**
     * 模型数据同步到ES
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/modelDataToEsSynchronizer", method = RequestMethod.POST)
    public Object modelDataToEsSynchronizer(@Valid ModelDataToEsReqBO reqBO, BindingResult result) {

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Unlike the other write endpoints here, the service's return value is passed straight
        // back to the caller.
        return esIndexSyncService.modelDataToEsSynchronizer(reqBO);
    }

    /**
     * 暂停同步任务
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/pauseSyncTask", method = RequestMethod.POST)
    public Object pauseSyncTask(@Valid ModelDataToEsReqBO reqBO, BindingResult result){
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Pause, flush and progress all bind ModelDataToEsReqBO, the same type that starts a sync,
        // so all four share its validation constraints.
        esIndexSyncService.pauseSyncTask(reqBO);
        return null;
    }

    /**
     * 冲刷ES索引
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/flushEsIndex", method = RequestMethod.POST)
    public Object flushEsIndex(@Valid ModelDataToEsReqBO reqBO, BindingResult result){
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Flushing returns nothing here; its progress is read separately through the progress
        // endpoint with the same request type.
        esIndexSyncService.flushEsIndex(reqBO);
        return null;
    }

    /**
     * 查询冲刷进度
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/getFlushEsIndexProgress", method = RequestMethod.POST)
    public FlushEsIndexRsqBO getFlushEsIndexProgress(@Valid ModelDataToEsReqBO reqBO, BindingResult result){
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Declared with the concrete FlushEsIndexRsqBO return type rather than Object; the
        // service's progress object is returned as is.
        return esIndexSyncService.getFlushEsIndexProgress(reqBO);
    }
}
