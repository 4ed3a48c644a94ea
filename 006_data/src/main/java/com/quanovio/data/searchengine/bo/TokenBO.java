/*
 * Describes one term and its start and end offsets in a text, plus details attached to it later: a
 * set of related catalog strings, a catalog split type, a map from attribute to Float weight and a
 * flag for NOT terms. The only constructor takes the term and offsets, so the other fields start
 * null until their setters run. With no no-argument constructor, every instance needs those three
 * values.
 */
package com.quanovio.data.searchengine.bo;

import java.util.Map;
import java.util.Set;

public class TokenBO {

    //分词后短语
    private String term;

    //短语起始位置
    private Integer startOffSet;

    //短语结束位置
    private Integer endOffSet;

    //关联类目
    private Set<String> extCatalogList;

    //类目拆分类型
    private Integer catalogType;

    //属性权重集合，key为属性，value为权重
    private Map<String, Float> typeMap;

    //是否NOT词
    private Boolean notQuery;

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public Integer getStartOffSet() {
        return startOffSet;
    }

    public void setStartOffSet(Integer startOffSet) {
        this.startOffSet = startOffSet;
    }

    public Integer getEndOffSet() {
        return endOffSet;
    }

    public void setEndOffSet(Integer endOffSet) {
        this.endOffSet = endOffSet;
    }

    public Set<String> getExtCatalogList() {
        return extCatalogList;
    }

    public void setExtCatalogList(Set<String> extCatalogList) {
        this.extCatalogList = extCatalogList;
    }

    /**
     * Returns the stored map itself, so weights a caller puts in it change this token.
     */
    public Map<String, Float> getTypeMap() {
        return typeMap;
    }

    public void setTypeMap(Map<String, Float> typeMap) {
        this.typeMap = typeMap;
    }

    public Integer getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(Integer catalogType) {
        this.catalogType = catalogType;
    }

    /**
     * Returns null, not false, until setNotQuery runs.
     */
    public Boolean getNotQuery() {
        return notQuery;
    }

    public void setNotQuery(Boolean notQuery) {
        this.notQuery = notQuery;
    }

    /**
     * Stores the offsets as given, with no check that either is non-null or that start does not
     * come after end.
     */
    public TokenBO(String term, Integer startOffSet, Integer endOffSet) {
        this.term = term;
        this.startOffSet = startOffSet;
        this.endOffSet = endOffSet;
    }

    @Override
    public String toString() {
        return "TokenBO{" +
                "term='" + term + '\'' +
                ", startOffSet=" + startOffSet +
                ", endOffSet=" + endOffSet +
                ", extCatalogList=" + extCatalogList +
                ", catalogType=" + catalogType +
                ", typeMap=" + typeMap +
                ", notQuery=" + notQuery +
                '}';
    }
}
