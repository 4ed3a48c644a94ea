/*
 * Holds one homonym term record: a row ID, the term text, the ID of its homonym category, an
 * indexField code and a Float weight. TypeFrequentCacheBO collects lists of these per term, and
 * toString quotes the two string fields but not the numbers.
 */
package com.quanovio.data.elasticsearch.api.bo.cache;

import java.io.Serializable;

/**
 * 同名词
 */
public class TypeFrequentBO implements Serializable {
    /**
     * Boxed Long, so it can be null; unboxing it without a check throws NullPointerException.
     */
    private Long id;
    /**
     * 词项
     */
    private String fWord;
    /**
     * 同名词的分类ID
     */
    private Long typeId;
    /**
     * 必备项：0、词项、1、识别表达式、2、同义词、3、反义词
     */
    private String indexField;
    /**
     * 权重
     */
    private Float tWeight;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getfWord() {
        return fWord;
    }

    public void setfWord(String fWord) {
        this.fWord = fWord;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getIndexField() {
        return indexField;
    }

    public void setIndexField(String indexField) {
        this.indexField = indexField;
    }

    /**
     * Named gettWeight so JavaBeans tools map it to property tWeight rather than TWeight.
     */
    public Float gettWeight() {
        return tWeight;
    }

    public void settWeight(Float tWeight) {
        this.tWeight = tWeight;
    }

    @Override
    public String toString() {
        return "TypeFrequentBO{" +
                "id=" + id +
                ", fWord='" + fWord + '\'' +
                ", typeId=" + typeId +
                ", indexField='" + indexField + '\'' +
                ", tWeight=" + tWeight +
                '}';
    }
}
