/*
 * Carries one product search request and the values worked out for it: the caller's
 * SeAppSearchReqBO, a document count, a rewrite, prediction and synonym maps keyed by String,
 * index and collection names for Elasticsearch and Milvus, and a prebuilt Elasticsearch
 * BoolQueryBuilder. Every field is read and written through plain accessors with no checks.
 * esLogOpen and notRelatedSearch start as false, and every other field starts as null. Because
 * setters accept null, either flag can still end up null.
 */
package com.quanovio.data.searchengine.bo;

import com.quanovio.data.searchengine.api.bo.SeAppSearchReqBO;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

import org.elasticsearch.index.query.BoolQueryBuilder;

/**
 * Serializable, so every field is written when an instance is serialized, and a field whose
 * runtime type is not Serializable makes that step throw.
 */
public class SearchReqBO implements Serializable {

    //商品搜索请求入参数
    private SeAppSearchReqBO seAppSearchReqBO;

    //输出文档数
    private Integer size;

    //分析器类型
    private String analyerStr;

    //改写词
    private String rewrite;

    //预测结果集
    private Map<String, Set<String>> predictionMap;

    //结果集类型
    private String queryResultType;

    //Ucc控制Index
    private String uccIndex;

    //esVector 索引
    private String esVectorIndex;

    //milvus 向量集合
    private String milvusVectorCollection;

    //校正排序size
    private Integer sortSzie;

    //预测同义词结果集
    Map<String, Set<String>> predictionSynonymMap;

    //向量类型
    private Integer emberddingType;

    //请求布尔查询
    private BoolQueryBuilder reqBoolQuery;

    //默认false, 是否开启es日志
    private Boolean esLogOpen = false;

    //默认false, 是否跳过相关搜索
    private Boolean notRelatedSearch = false;

    public SeAppSearchReqBO getSeAppSearchReqBO() {
        return seAppSearchReqBO;
    }

    public void setSeAppSearchReqBO(SeAppSearchReqBO seAppSearchReqBO) {
        this.seAppSearchReqBO = seAppSearchReqBO;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public String getAnalyerStr() {
        return analyerStr;
    }

    public void setAnalyerStr(String analyerStr) {
        this.analyerStr = analyerStr;
    }

    public String getRewrite() {
        return rewrite;
    }

    public void setRewrite(String rewrite) {
        this.rewrite = rewrite;
    }

    public Map<String, Set<String>> getPredictionMap() {
        return predictionMap;
    }

    public void setPredictionMap(Map<String, Set<String>> predictionMap) {
        this.predictionMap = predictionMap;
    }

    public String getQueryResultType() {
        return queryResultType;
    }

    public void setQueryResultType(String queryResultType) {
        this.queryResultType = queryResultType;
    }

    public String getUccIndex() {
        return uccIndex;
    }

    public void setUccIndex(String uccIndex) {
        this.uccIndex = uccIndex;
    }

    public String getEsVectorIndex() {
        return esVectorIndex;
    }

    public void setEsVectorIndex(String esVectorIndex) {
        this.esVectorIndex = esVectorIndex;
    }

    public String getMilvusVectorCollection() {
        return milvusVectorCollection;
    }

    public void setMilvusVectorCollection(String milvusVectorCollection) {
        this.milvusVectorCollection = milvusVectorCollection;
    }

    public Integer getSortSzie() {
        return sortSzie;
    }

    public void setSortSzie(Integer sortSzie) {
        this.sortSzie = sortSzie;
    }

    public Map<String, Set<String>> getPredictionSynonymMap() {
        return predictionSynonymMap;
    }

    public void setPredictionSynonymMap(Map<String, Set<String>> predictionSynonymMap) {
        this.predictionSynonymMap = predictionSynonymMap;
    }

    public Integer getEmberddingType() {
        return emberddingType;
    }

    public void setEmberddingType(Integer emberddingType) {
        this.emberddingType = emberddingType;
    }

    /**
     * Returns the stored builder itself, so clauses a caller adds to it change the query this
     * request holds.
     */
    public BoolQueryBuilder getReqBoolQuery() {
        return reqBoolQuery;
    }

    public void setReqBoolQuery(BoolQueryBuilder reqBoolQuery) {
        this.reqBoolQuery = reqBoolQuery;
    }

    /**
     * Returns a Boolean object, which is null only after setEsLogOpen(null), since the field
     * starts as false.
     */
    public Boolean getEsLogOpen() {
        return esLogOpen;
    }

    public void setEsLogOpen(Boolean esLogOpen) {
        this.esLogOpen = esLogOpen;
    }

    /**
     * Same as the log flag: false by default, null only if set so.
     */
    public Boolean getNotRelatedSearch() {
        return notRelatedSearch;
    }

    public void setNotRelatedSearch(Boolean notRelatedSearch) {
        this.notRelatedSearch = notRelatedSearch;
    }

    /**
     * Leaves every reference field null apart from the two false flags.
     */
    public SearchReqBO() {
    }

    /**
     * Stores the given request as is, with every other field at its default.
     */
    public SearchReqBO(SeAppSearchReqBO seAppSearchReqBO) {
        this.seAppSearchReqBO = seAppSearchReqBO;
    }

    @Override
    public String toString() {
        // Quotes the String fields and prints the maps, the nested request and the query builder
        // through their own toString.
        return "SearchReqBO{" +
                "seAppSearchReqBO=" + seAppSearchReqBO +
                ", size=" + size +
                ", analyerStr='" + analyerStr + '\'' +
                ", rewrite='" + rewrite + '\'' +
                ", predictionMap=" + predictionMap +
                ", queryResultType='" + queryResultType + '\'' +
                ", uccIndex='" + uccIndex + '\'' +
                ", esVectorIndex='" + esVectorIndex + '\'' +
                ", milvusVectorCollection='" + milvusVectorCollection + '\'' +
                ", sortSzie=" + sortSzie +
                ", predictionSynonymMap=" + predictionSynonymMap +
                ", emberddingType=" + emberddingType +
                ", reqBoolQuery=" + reqBoolQuery +
                ", esLogOpen=" + esLogOpen +
                '}';
    }
}
