/*
 * Declares the smart-search entry point, which turns an app search request into an analysis
 * result, and a word-correction call that returns the shared RspBO.
 */
package com.quanovio.data.searchengine.service;

import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.bo.AnalysisCorrecEntityReqBO;
import com.quanovio.data.searchengine.bo.AnalysisSearchRspBO;
import com.quanovio.data.searchengine.bo.RspBO;

public interface AnalysisSearchService {

    /**
     * 智能检索
     * @param seAppSearchReqBO
     * @return
     */
    AnalysisSearchRspBO search(SeAppSearchReqBO seAppSearchReqBO);

    /**
     * 词修正
     * @param analysisCorrecEntityReqBO
     * @return
     */
    RspBO correctEntity(AnalysisCorrecEntityReqBO analysisCorrecEntityReqBO);
}
