/*
 * Two POST endpoints under /analysis that delegate to AnalysisSearchService. searchEngine turns
 * the request's channel ids into a mandatory channel_id terms filter, copies the request into
 * SeAppSearchReqBO and returns the service's search result. correctEntity passes its form-bound
 * request straight on. Both print any caught Exception and answer with code -9999.
 */
package com.quanovio.data.searchengine.controller;

import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.api.bo.SeTermsBO;
import com.quanovio.data.searchengine.bo.AnalysisCorrecEntityReqBO;
import com.quanovio.data.searchengine.bo.AnalysisSearchReqBO;
import com.quanovio.data.searchengine.bo.AnalysisSearchRspBO;
import com.quanovio.data.searchengine.bo.RspBO;
import com.quanovio.data.searchengine.service.AnalysisSearchService;

import java.util.ArrayList;

import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/analysis")
public class AnalysisSearchController {

    @Autowired
    private AnalysisSearchService analysisSearchService;


    @RequestMapping(value = "/searchEngine",method = RequestMethod.POST)
    public AnalysisSearchRspBO searchEngine(@RequestBody AnalysisSearchReqBO analysisSearchReqBO){
        AnalysisSearchRspBO rsp = new AnalysisSearchRspBO();
        try {
            if (analysisSearchReqBO != null) {
                // The channel filter is appended to the caller's own must-terms list, which is
                // created when it is null, so the request object itself is modified before it is
                // copied.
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
                // Spring copies properties with matching names and compatible types by reference,
                // so the list holding the channel filter is shared with seAppSearchReqBO.
                BeanUtils.copyProperties(analysisSearchReqBO,seAppSearchReqBO);
                return analysisSearchService.search(seAppSearchReqBO);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        rsp.setCode("-9999");
        rsp.setMessage("查询失败");
        return rsp;
    }

    @RequestMapping(value = "/correctEntity",method = RequestMethod.POST)
    public Object correctEntity(@Valid AnalysisCorrecEntityReqBO correcEntityReqBO){

        try {
            return analysisSearchService.correctEntity(correcEntityReqBO);
        } catch (Exception e) {
            e.printStackTrace();
            return new RspBO("-9999","实体信息更新失败！");
        }
    }


}
