package com.quanovio.data.searchengine.service;

import com.quanovio.data.searchengine.bo.RaNERMateResultBO;
import com.quanovio.data.searchengine.bo.SearchReqBO;
import com.quanovio.data.searchengine.bo.TokenBO;

import java.util.List;

/**
 * 词匹配
 */
public interface MateService {

    /**
     * 分析结果匹配类型
     * @param keyWords
     * @param analyserResult
     */
    void mateAnalyerType(List<TokenBO> analyserResult, List<String> keyWords);

    /**
     * 是否匹配扩展类目
     * @param analyserResult
     * @return
     */
    Boolean mateAnalyerExtCatalog(List<TokenBO> analyserResult);

    /**
     * 词重写及分词结果匹配ner
     * @param seAppSearchReqBOSourceReq
     * @param analyserResult
     * @return
     */
    RaNERMateResultBO rewriteAndAnalyerQueryKey(SearchReqBO seAppSearchReqBOSourceReq, List<TokenBO> analyserResult);
}
