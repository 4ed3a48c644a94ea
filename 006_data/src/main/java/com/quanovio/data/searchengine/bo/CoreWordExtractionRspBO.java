/*
 * Carries the outcome of parsing one query string: each word mapped to its type, two rewritten
 * forms of the string, the most detailed categories for the rewrite, and data categories grouped
 * under string keys. It is a plain bean over SeRspBaseBO. No serialVersionUID is declared, so the
 * JVM derives one from the class shape, and any field change alters it.
 */
package com.quanovio.data.searchengine.bo;

import com.quanovio.data.searchengine.api.bo.SeRspBaseBO;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * 词解析响应结果
 */
public class CoreWordExtractionRspBO extends SeRspBaseBO implements Serializable {

    /** 词语与词类型映射 */
    private Map<String,String> wordTypeMap;

    /** 原始串改写后的串 */
    private String rewriteWord;

    /** analysis改写后的串 */
    private String analysisWord;

    /** 改写后串对应的最明细类目 */
    private Set<String> cataLogList;

    /** 改写后串对应的数据类目 */
    private Map<String, Set<String>> dataCatalogMap;

    /**
     * Keyed by word, so a word can hold only one type; putting the same word again replaces the
     * earlier type.
     */
    public Map<String, String> getWordTypeMap() {
        return wordTypeMap;
    }

    public void setWordTypeMap(Map<String, String> wordTypeMap) {
        this.wordTypeMap = wordTypeMap;
    }

    public String getRewriteWord() {
        return rewriteWord;
    }

    public void setRewriteWord(String rewriteWord) {
        this.rewriteWord = rewriteWord;
    }

    public String getAnalysisWord() {
        return analysisWord;
    }

    public void setAnalysisWord(String analysisWord) {
        this.analysisWord = analysisWord;
    }

    /**
     * Despite its name this is a Set, so duplicate categories collapse.
     */
    public Set<String> getCataLogList() {
        return cataLogList;
    }

    public void setCataLogList(Set<String> cataLogList) {
        this.cataLogList = cataLogList;
    }

    /**
     * Each key maps to a set of strings; a missing key and a key with an empty set are different
     * states.
     */
    public Map<String, Set<String>> getDataCatalogMap() {
        return dataCatalogMap;
    }

    public void setDataCatalogMap(Map<String, Set<String>> dataCatalogMap) {
        this.dataCatalogMap = dataCatalogMap;
    }

    /**
     * Does not append super.toString(), so fields inherited from SeRspBaseBO are absent from its
     * output.
     */
    @Override
    public String toString() {
        return "CoreWordExtractionRspBO{" +
                "wordTypeMap=" + wordTypeMap +
                ", rewriteWord='" + rewriteWord + '\'' +
                ", analysisWord='" + analysisWord + '\'' +
                ", cataLogList=" + cataLogList +
                ", dataCatalogMap=" + dataCatalogMap +
                '}';
    }
}
