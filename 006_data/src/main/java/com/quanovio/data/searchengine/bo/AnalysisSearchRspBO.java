/*
 * Carries the result of one general search: hit counts, the page number, the category and property
 * facets, the SKU list, the result type, word and single-character sets with their weights, four
 * further AnalysisSkuBO lists and a call type. It extends SeRspBaseBO, and its toString appends
 * the parent's toString. Getters and setters pass references straight through, so collections stay
 * shared with whoever set them. The three int counters read 0 until set, while every other field
 * reads null.
 */
package com.quanovio.data.searchengine.bo;

import com.quanovio.data.searchengine.api.bo.SeQueryFilterBO;
import com.quanovio.data.searchengine.api.bo.SeQueryPropertyBO;
import com.quanovio.data.searchengine.api.bo.SeRspBaseBO;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * 通用检索响应结果
 */
public class AnalysisSearchRspBO extends SeRspBaseBO implements Serializable {

    /**
     * Pinned so that serialized responses stay readable across field changes; changing it breaks
     * deserialization of earlier forms.
     */
    private static final long serialVersionUID = -3158624509333896836L;
    
    /**
     * 字段名称：检索命中的总记录数
     * 字段类型：int
     */
    private int recordsTotal;

    /**
     * 字段名称：查询返回的总条数
     * 字段类型：int
     */
    private int total;

    /**
     * 字段名称：查询页号
     * 字段类型：int
     */
    private int pageNo;
    
    /**
     * 字段名称：数据类目集合
     * 字段类型：java.util.List
     */
    private List<SeQueryFilterBO> queryFilterList;
    
    /**
     * 字段名称：属性集合
     * 字段类型：java.util.List
     */
    private List<SeQueryPropertyBO> queryPropertyList;
    
    /**
     * 字段名称：商品信息集合
     * 字段类型：java.util.List
     */
    private List<AnalysisSkuBO> skuList;
    
    /**
     * 字段名称：查询结果类型
     * 字段类型：java.lang.String
     * NORMAL（普通检索），TYPE_OF_SENSE（类义词检索），NUMER_OF_LENGTH（长短词检索）, CORRECTION（查询纠错）, AI（人工智能算法导购结果）, APP_SEARCH_RESULT (前台搜索流程)
     */
    private String queryResultType;



    /**分词集合*/
    private Set<String> wordList;
    /**单字集合*/
    private Set<String> charList;
    /**分词权重*/
    private Float wordScore;
    /**单字权重*/
    private Float charScore;

    /**
     * Four AnalysisSkuBO lists sit beside skuList; nothing here links them to skuList or to each
     * other, so one SKU object may appear in several lists.
     */
    private List<AnalysisSkuBO> ranerCatelogFilterSkuList;

    private List<AnalysisSkuBO> wordWeightFilterSkuList;

    private List<AnalysisSkuBO> catelogFilterSkuList;

    private List<AnalysisSkuBO> entityFilterSkuList;

    /**
     * Integer wrapper, null until set; unboxing it without a null check throws.
     */
    private Integer callType;

    /**
     * 获取 检索命中的总记录数
     */
    public int getRecordsTotal() {
        // Primitive int, so an unset count reads 0 and cannot be told apart from a search with no
        // hits.
        return recordsTotal;
    }

    /**
     * 设置 检索命中的总记录数
     */
    public void setRecordsTotal(int recordsTotal) {
        this.recordsTotal = recordsTotal;
    }

    /**
     * 获取 查询返回的总条数
     */
    public int getTotal() {
        // Set separately from recordsTotal; no relation between the two counts is enforced here.
        return total;
    }

    /**
     * 设置 查询返回的总条数
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        // Reads 0 until set; this class does not fix whether pages count from 0 or 1.
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * 获取 数据类目集合
     */
    public List<SeQueryFilterBO> getQueryFilterList() {
        return queryFilterList;
    }

    /**
     * 设置 数据类目集合
     */
    public void setQueryFilterList(List<SeQueryFilterBO> queryFilterList) {
        this.queryFilterList = queryFilterList;
    }

    /**
     * 获取 属性集合
     */
    public List<SeQueryPropertyBO> getQueryPropertyList() {
        return queryPropertyList;
    }

    /**
     * 设置 属性集合
     */
    public void setQueryPropertyList(List<SeQueryPropertyBO> queryPropertyList) {
        this.queryPropertyList = queryPropertyList;
    }

    /**
     * 获取 商品信息集合
     */
    public List<AnalysisSkuBO> getSkuList() {
        // Returns the stored list itself, so callers that sort or trim it change this response.
        return skuList;
    }

    /**
     * 设置 商品信息集合
     */
    public void setSkuList(List<AnalysisSkuBO> skuList) {
        this.skuList = skuList;
    }
    /**
     * 获取 查询结果类型  
     * NORMAL（普通检索），TYPE_OF_SENSE（类义词检索），NUMER_OF_LENGTH（长短词检索）, CORRECTION（查询纠错）, AI（人工智能算法导购结果）, APP_SEARCH_RESULT (前台搜索流程)
     */
    public String getQueryResultType() {
        // A free string: the values listed above are not enforced, and any text, or null, is
        // accepted.
        return queryResultType;
    }

    /**
     * 设置 查询结果类型
     * NORMAL（普通检索），TYPE_OF_SENSE（类义词检索），NUMER_OF_LENGTH（长短词检索）, CORRECTION（查询纠错）, AI（人工智能算法导购结果）, APP_SEARCH_RESULT (前台搜索流程)
     */
    public void setQueryResultType(String queryResultType) {
        this.queryResultType = queryResultType;
    }

    /**
     * wordList and charList are Sets despite their names, so duplicates collapse, and iteration
     * order depends on the Set implementation the caller supplies.
     */
    public Set<String> getWordList() {
        return wordList;
    }

    public void setWordList(Set<String> wordList) {
        this.wordList = wordList;
    }

    public Set<String> getCharList() {
        return charList;
    }

    public void setCharList(Set<String> charList) {
        this.charList = charList;
    }

    /**
     * wordScore and charScore are Float wrappers that may be null; no range is enforced.
     */
    public Float getWordScore() {
        return wordScore;
    }

    public void setWordScore(Float wordScore) {
        this.wordScore = wordScore;
    }

    public Float getCharScore() {
        return charScore;
    }

    public void setCharScore(Float charScore) {
        this.charScore = charScore;
    }

    public Integer getCallType() {
        return callType;
    }

    public void setCallType(Integer callType) {
        this.callType = callType;
    }

    public List<AnalysisSkuBO> getRanerCatelogFilterSkuList() {
        return ranerCatelogFilterSkuList;
    }

    public void setRanerCatelogFilterSkuList(List<AnalysisSkuBO> ranerCatelogFilterSkuList) {
        this.ranerCatelogFilterSkuList = ranerCatelogFilterSkuList;
    }

    public List<AnalysisSkuBO> getWordWeightFilterSkuList() {
        return wordWeightFilterSkuList;
    }

    public void setWordWeightFilterSkuList(List<AnalysisSkuBO> wordWeightFilterSkuList) {
        this.wordWeightFilterSkuList = wordWeightFilterSkuList;
    }

    public List<AnalysisSkuBO> getCatelogFilterSkuList() {
        return catelogFilterSkuList;
    }

    public void setCatelogFilterSkuList(List<AnalysisSkuBO> catelogFilterSkuList) {
        this.catelogFilterSkuList = catelogFilterSkuList;
    }

    public List<AnalysisSkuBO> getEntityFilterSkuList() {
        return entityFilterSkuList;
    }

    public void setEntityFilterSkuList(List<AnalysisSkuBO> entityFilterSkuList) {
        this.entityFilterSkuList = entityFilterSkuList;
    }

    /**
     * Prints every SKU list in full and then appends the parent's toString, so responses with many
     * SKUs give very long log lines.
     */
    @Override
    public String toString() {
        return "AnalysisSearchRspBO{" +
                "recordsTotal=" + recordsTotal +
                ", total=" + total +
                ", pageNo=" + pageNo +
                ", queryFilterList=" + queryFilterList +
                ", queryPropertyList=" + queryPropertyList +
                ", skuList=" + skuList +
                ", queryResultType='" + queryResultType + '\'' +
                ", wordList=" + wordList +
                ", charList=" + charList +
                ", wordScore=" + wordScore +
                ", charScore=" + charScore +
                ", ranerCatelogFilterSkuList=" + ranerCatelogFilterSkuList +
                ", wordWeightFilterSkuList=" + wordWeightFilterSkuList +
                ", catelogFilterSkuList=" + catelogFilterSkuList +
                ", entityFilterSkuList=" + entityFilterSkuList +
                ", callType=" + callType +
                "} " + super.toString();
    }
}
