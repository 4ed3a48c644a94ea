package com.quanovio.data.searchengine.service;

import com.quanovio.data.searchengine.api.bo.SeComSortBO;
import com.quanovio.data.searchengine.api.bo.SeQuerySkuBO;
import com.quanovio.data.searchengine.bo.AnalysisSearchRspBO;
import com.quanovio.data.searchengine.bo.SearchReqBO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * The generic methods let the same ordering, filtering and de-duplication run over any SKU type T.
 * The sortSkuList overload taking sort rules returns a list; the score-map version returns
 * nothing.
 */
public interface SearchCommService {
    /**
     * 获取检索结果
     * @param searchReqBO
     * @throws Exception
     */
    void getSearchINdex(SearchReqBO searchReqBO) throws Exception;

    /**
     * 关键词无关检索
     * @param searchReqBO
     * @param rspList
     */
    void notRelatedSearch(SearchReqBO searchReqBO,List<SeQuerySkuBO> rspList);

    /**
     * 扩展类目推荐结果去重
     *
     * @param rspList
     * @param extRspList
     * @param pageSize
     */
    <T> void recommendReset(List<T> rspList, List<SeQuerySkuBO> extRspList, List<T> synonymRspList,Integer pageSize);

    /**
     * 供应商散落重新排列
     * @param rspList
     */
    <T> void vendorScatterReset(List<T> rspList);

    /**
     * 获取相似度召回数据
     * @param searchReqBO 检索请求参数
     * @param analysisSearchRspBO 算法返回分析参数
     * @return
     */
    <T> List<T> similarityRecall(SearchReqBO searchReqBO,AnalysisSearchRspBO analysisSearchRspBO);

    /**
     * 过滤分析sku信息
     * @param minPrice
     * @param maxPrice
     * @param properties
     * @param sku
     * @param <T>
     */
    <T> Boolean propertiesFilterSkuInfo(BigDecimal minPrice,BigDecimal maxPrice,Map<String, List<String>>properties,T sku);

    /**
     * sku列表排序
     * @param scoreMap
     * @param skuList
     * @param <T>
     */
    <T> void sortSkuList(Map<Long, Float> scoreMap, List<T> skuList);

    /**
     * sku列表排序
     * @param sortList
     * @param skuList
     */
    List<SeQuerySkuBO> sortSkuList(List<SeComSortBO> sortList, List<SeQuerySkuBO> skuList);


}
