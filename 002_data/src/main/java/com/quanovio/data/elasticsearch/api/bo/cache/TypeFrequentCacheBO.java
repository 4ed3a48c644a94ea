/*
 * Groups the TypeFrequentBO records kept for one term under that term's text, as one serializable
 * cache value.
 */
package com.quanovio.data.elasticsearch.api.bo.cache;

import java.io.Serializable;
import java.util.List;

/**
 * 缓存的同名词封装
 */
public class TypeFrequentCacheBO implements Serializable {

    /**
     * 词项
     */
    private String fWord;
    /**
     * 同名词配置
     */
    List<TypeFrequentBO> typeFrequentList;

    public String getfWord() {
        return fWord;
    }

    public void setfWord(String fWord) {
        this.fWord = fWord;
    }

    /**
     * Returns the stored list reference, so changes made through it show up in this object; the
     * field is package-private, so classes in this package can reach it directly.
     */
    public List<TypeFrequentBO> getTypeFrequentList() {
        return typeFrequentList;
    }

    public void setTypeFrequentList(List<TypeFrequentBO> typeFrequentList) {
        this.typeFrequentList = typeFrequentList;
    }

    @Override
    public String toString() {
        return "TypeFrequentCacheBO{" +
                "fWord='" + fWord + '\'' +
                ", typeFrequentList=" + typeFrequentList +
                '}';
    }
}
