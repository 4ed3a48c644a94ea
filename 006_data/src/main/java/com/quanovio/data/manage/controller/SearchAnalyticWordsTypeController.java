/*
 * Manages analytic word categories under /data/analyticWordsType: listing them, listing
 * frequent-word categories not yet in use, adding, enabling or disabling, deleting, and moving a
 * category up or down. The list, add, status and delete handlers turn the first validation error
 * into a ZTBusinessException and then call the service. The three writing ones then record an
 * operation log entry under the analysis management mode. Because logging follows the service
 * call, a service failure leaves no log entry. The two move handlers have no BindingResult, write
 * no log and accept any HTTP method.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.bo.AddAnalyticUsedWordsTypeBO;
import com.quanovio.data.manage.api.bo.SearchAnalyticWordsTypeRspBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeReqBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeRspBO;
import com.quanovio.data.manage.api.bo.SwapInsertOperLogReqBO;
import com.quanovio.data.manage.common.util.OperModeEnum;
import com.quanovio.data.manage.service.OperLogService;
import com.quanovio.data.manage.service.SearchAnalyticWordsTypeService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 搜索分析词分类
 *
 */

@RestController
@RequestMapping(value = "/data/analyticWordsType")
@ResponseResultBody
public class SearchAnalyticWordsTypeController {

    /**
     * Performs the category reads and writes, including the reordering.
     */
    @Autowired
    private SearchAnalyticWordsTypeService analyticWordsTypeService;
    /**
     * Persists the audit entry written after each successful add, status change or delete.
     */
    @Autowired
    private OperLogService operLogService;

    /** 查询常用分析词目录 **/
    @RequestMapping(value = "/queryAnalyticWordsTypeList",method = RequestMethod.POST)
    public Object queryAnalyticWordsTypeList(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        // Only the first error is reported, so a request with several invalid fields is corrected
        // one message at a time.
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        SearchAnalyticWordsTypeRspBO rsp = analyticWordsTypeService.queryAnalyticWordsTypeList(reqBO);
        return rsp;
    }


    /** 查询可选常用分析词类目 **/
    @RequestMapping(value = "/queryNotUsedFrequentUsedWords",method = RequestMethod.POST)
    public Object queryNotUsedFrequentUsedWords(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        SearchFrequentUsedWordsTypeRspBO rsp = analyticWordsTypeService.queryNotUsedFrequentUsedWords(reqBO);
        return rsp;
    }


    /************* 新增分析词目录 *****************/
    @RequestMapping(value = "/addAnalyticWordsTypeInfo",method = RequestMethod.POST)
    public Object addAnalyticWordsTypeInfo(@Valid AddAnalyticUsedWordsTypeBO reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }

        analyticWordsTypeService.addAnalyticWordsTypeInfo(reqBO);

        // The log request is built only after the service returns. copyProperties copies every
        // property whose name and type match in both classes, so shared fields carry over without
        // explicit setters. The three values set next override anything copied under the same
        // names.
        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO,logReqBO);
        logReqBO.setOperMode(OperModeEnum.analysisManage.getDesc());
        // Type codes used in this controller: A for add, C for disable, O for enable and D for
        // delete.
        logReqBO.setOperType("A");
        // The content embeds the string form of the list, so the log shows whatever that list's
        // toString produces.
        logReqBO.setOperContent("新增分析词类目："+reqBO.getAnalyticWordsList());
        operLogService.insertOperLog(logReqBO);

        return null;
    }


    /************* 修改分析词目录启用停用状态 *****************/
    @RequestMapping(value = "/updateAnalyticWordsTypeStatus",method = RequestMethod.POST)
    public Object updateAnalyticWordsTypeStatus(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        analyticWordsTypeService.updateAnalyticWordsTypeStatus(reqBO);

        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO,logReqBO);
        logReqBO.setOperMode(OperModeEnum.analysisManage.getDesc());
        // A status of 0 is logged as a disable with type C. Any other value, for example 1, is
        // logged as an enable with type O.
        if(reqBO.getTStatus()==0){
                logReqBO.setOperType("C");
                logReqBO.setOperContent("停用分析词类目："+reqBO.getTName());
        }else{
                logReqBO.setOperType("O");
                logReqBO.setOperContent("启用分析词类目："+reqBO.getTName());
        }
        operLogService.insertOperLog(logReqBO);

        return null;
    }

    /*************删除分析词目录 *****************/
    @RequestMapping(value = "/deleteAnalyticWordsTypeInfo",method = RequestMethod.POST)
    public Object deleteAnalyticWordsTypeInfo(@Valid SearchFrequentUsedWordsTypeReqBO reqBO, BindingResult result) {
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0).getDefaultMessage());
        }
        // The name in the log text comes from the request rather than from the deleted record, so
        // it reads exactly as the caller supplied it.
        analyticWordsTypeService.deleteAnalyticWordsTypeInfo(reqBO);

        SwapInsertOperLogReqBO logReqBO = new SwapInsertOperLogReqBO();
        BeanUtils.copyProperties(reqBO,logReqBO);
        logReqBO.setOperMode(OperModeEnum.analysisManage.getDesc());
        logReqBO.setOperType("D");
        logReqBO.setOperContent("将"+reqBO.getTName()+"分析词类目删除");
        operLogService.insertOperLog(logReqBO);

        return null;
    }

    /**************上移分析词目录***************/
    @RequestMapping("/upAnalyticWordsType")
    public Object upOrder(@Valid SearchFrequentUsedWordsTypeReqBO reqBO) {
        // With no BindingResult to inspect, a validation failure here surfaces as Spring's binding
        // exception rather than a ZTBusinessException. Reordering writes no log entry.
        analyticWordsTypeService.changeOrderUp(reqBO);
        return null;
    }
    /***************下移目录******************/
    @RequestMapping("/downAnalyticWordsType")
    public Object downOrder(@Valid SearchFrequentUsedWordsTypeReqBO reqBO) {
        analyticWordsTypeService.changeOrderDown(reqBO);
        return null;
    }

}
