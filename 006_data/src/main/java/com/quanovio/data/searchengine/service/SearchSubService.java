package com.quanovio.data.searchengine.service;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;
import com.quanovio.data.searchengine.bo.AnalysisSkuBO;
import com.quanovio.data.searchengine.bo.RaNERMateResultBO;
import com.quanovio.data.searchengine.bo.SearchReqBO;
import com.quanovio.data.searchengine.bo.TokenBO;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import org.elasticsearch.index.query.BoolQueryBuilder;

/**
 * Recall and query-building steps for search. The ansy-prefixed methods return Futures of maps
 * keyed by Long, so callers must wait on them; the plain similarityRecall returns a list directly.
 * istrack switches recall logging on. getMatchFields returns a String to Float map for the given
 * type and keyword. getVectorList gives one Float list per keyword. analysisSearchScore takes
 * skuList and three score maps keyed by Long and returns a list of the same type.
 */
public interface SearchSubService {
    /**
     * 异步召回向量值
     * @param searchReqBO
     * @return
     */
    Future<Map<Long,JSONObject>> ansySimilarityRecallVector(SearchReqBO searchReqBO);

    /**
     * 异步相似度召回
     * @param searchReqBO 检索请求参数
     * @param boolQueryBuilder 检索信息构建
     * @param istrack 是否开启召回日志
     * @return
     */
    Future<Map<Long,JSONObject>> ansySimilarityRecall(SearchReqBO searchReqBO,BoolQueryBuilder boolQueryBuilder,Boolean istrack);

    /**
     * 相似度召回
     * @param searchReqBO
     * @param boolQueryBuilder
     * @param istrack
     * @return
     */
    List<JSONObject> similarityRecall(SearchReqBO searchReqBO, BoolQueryBuilder boolQueryBuilder,Boolean istrack);

    /**
     * 通配符召回
     * @param searchReqBO
     * @return
     */
    List<JSONObject> wildcardRecall(SearchReqBO searchReqBO);

    /**
     * 字段匹配
     * @param keyword
     * @return
     */
    public Map<String, Float> getMatchFields(String type,String keyword);

    /**
     * 为空检索
     * @param searchReqBO
     * @return
     */
    List<SeQuerySkuBO> emptySearch(SearchReqBO searchReqBO);

    /**
     * 是否精确匹配检索
     * @param searchReqBO
     * @return
     */
    List<SeQuerySkuBO> accurateSearch(SearchReqBO searchReqBO);

    /**
     * 按类目查询
     * @param searchReqBO
     * @return
     */
    List<SeQuerySkuBO> cateLogSearch(SearchReqBO searchReqBO);

    /**
     * 获取请求参数boolquery
     * @param seAppSearchReqBO
     * @param queryKeys
     * @return
     */
    BoolQueryBuilder getQueryReqBoolQuery(SeAppSearchReqBO seAppSearchReqBO, List<String> queryKeys);

    /**
     * 获取相似度boolQueryBuilder
     * @param searchReqBO
     * @param analyserResult
     * @param analysisClassification
     * @return
     */
    BoolQueryBuilder getSimilarityBoolQuery(SearchReqBO searchReqBO,List<TokenBO> analyserResult,RaNERMateResultBO analysisClassification);

    /**
     * 获取向量值信息
     *
     * @param keyWord
     * @return
     */
    List<List<Float>> getVectorList(List<String> keyWord);

    /**
     * 是否匹配目录信息
     * @param catelogNameSet
     * @param text
     * @param maps
     * @return
     */
    boolean mateNerCatelog(Set<String> catelogNameSet, String text, Map<String, Set<String>> maps);

    /**
     * 过滤类目信息
     * @param searchReqBO
     * @param skuList
     * @param categoryIds
     * @return
     */
    List<JSONObject> catelogFilter(SearchReqBO searchReqBO, List<JSONObject> skuList, List<AnalysisSkuBO> categoryIds);

    /**
     * 分析检索结果，获取最终得分规则
     * @param skuList
     * @param containCategoryScoreMap
     * @param propertiestValueMap
     * @param allCategoryScoreMap
     * @param <T>
     * @return
     */
    <T> List<T> analysisSearchScore(List<T> skuList, Map<Long, JSONObject> containCategoryScoreMap, Map<Long, JSONObject> propertiestValueMap, Map<Long, JSONObject> allCategoryScoreMap);
}
