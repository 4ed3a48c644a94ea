/*
 * Serializable entry that ties a word, fWord, to a Long id, a type id, an index field, an Integer
 * index type and a Float weight. TypeFrequentCacheBO groups a list of these entries under one
 * word.
 */
package com.quanovio.data.searchengine.bo.cache;

import java.io.Serializable;

/**
 * 术语权重Bo
 */
public class TypeFrequentBO implements Serializable{

    private Long id;

    //词条
    private String fWord;

    private Long typeId;

    //索引字段
    private String indexField;

    //索引类型
    private Integer indexType;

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

    public Integer getIndexType() {
        return indexType;
    }

    public void setIndexType(Integer indexType) {
        this.indexType = indexType;
    }

    /**
     * Accessor names gettWeight and settWeight keep the lower-case t of the field, as getfWord
     * does for fWord.
     */
    public Float gettWeight() {
        return tWeight;
    }

    public void settWeight(Float tWeight) {
        this.tWeight = tWeight;
    }

    /**
     * Leaves every field null.
     */
    public TypeFrequentBO() {
    }

    /**
     * Sets id, fWord, typeId, indexField and tWeight but not indexType, which stays null until
     * setIndexType runs.
     */
    public TypeFrequentBO(Long id, String fWord, Long typeId, String indexField, Float tWeight) {
        this.id = id;
        this.fWord = fWord;
        this.typeId = typeId;
        this.indexField = indexField;
        this.tWeight = tWeight;
    }

    @Override
    public String toString() {
        return "TypeFrequentBO{" +
                "id=" + id +
                ", fWord='" + fWord + '\'' +
                ", typeId=" + typeId +
                ", indexField='" + indexField + '\'' +
                ", indexType=" + indexType +
                ", tWeight=" + tWeight +
                '}';
    }
}
