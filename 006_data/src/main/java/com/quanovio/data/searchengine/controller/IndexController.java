/*
 * Home-page search endpoints under /index, described for Swagger. searchEngine adds the request's
 * channel ids as a channel_id must-terms filter, copies the request into SeAppSearchReqBO and
 * returns SmartSeAppQueryService.smartSearch's result. searchMaterial passes a material query to
 * MaterialSearchService. Failures in searchEngine become RspBO with code -9999.
 */
package com.quanovio.data.searchengine.controller;

import com.quanovio.data.searchengine.api.SmartSeAppQueryService;
import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.api.bo.SeTermsBO;
import com.quanovio.data.searchengine.bo.AnalysisSearchReqBO;
import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.bo.UccautSearchMaterialReqBO;
import com.quanovio.data.searchengine.service.MaterialSearchService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "首页智能搜索")
@RestController
@RequestMapping("/index")
public class IndexController {

    @Autowired
    private SmartSeAppQueryService smartSeAppQueryService;

    @Autowired
    private MaterialSearchService materialSearchService;


    @ApiImplicitParam(name = "analysisSearchReqBO",value = "搜索入参",required = true,dataType = "AnalysisSearchReqBO")
    @ApiOperation("搜索接口")
    @RequestMapping(value = "/searchEngine",method = RequestMethod.POST)
    public Object searchEngine(@RequestBody AnalysisSearchReqBO analysisSearchReqBO){
        try {
            if (analysisSearchReqBO != null) {
                // The channel_id filter is appended to the request's own must-terms list, which is
                // created when absent, before the properties are copied.
                if(analysisSearchReqBO.getChannelId() != null && analysisSearchReqBO.getChannelId().size() > 0){
                    SeTermsBO seTermsBO = new SeTermsBO();
                    seTermsBO.setName("channel_id");
                    seTermsBO.setValueList(analysisSearchReqBO.getChannelId());
                    if(analysisSearchReqBO.getMustTermsList() == null){
                        analysisSearchReqBO.setMustTermsList(new ArrayList<>());
                    }
                    analysisSearchReqBO.getMustTermsList().add(seTermsBO);
                }

                SeAppSearchReqBO seAppSearchReqBO = new SeAppSearchReqBO();
                // Properties with matching names are copied shallowly, so the must-terms list is
                // shared with the new request.
                BeanUtils.copyProperties(analysisSearchReqBO,seAppSearchReqBO);
                return smartSeAppQueryService.smartSearch(seAppSearchReqBO);
            }
            return new RspBO("-9999","查询失败！");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new RspBO("-9999","查询失败！");
    }


    @RequestMapping(value = "/searchMaterial",method = RequestMethod.POST)
    public Object searchMaterial(@RequestBody UccautSearchMaterialReqBO reqBO){
        if(reqBO != null){
            return materialSearchService.uccautSearchMaterial(reqBO);
        }
        return  new RspBO("-9999","入参为空，查询失败！");
    }




}
