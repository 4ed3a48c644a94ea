/*
 * Serializable cache entry grouping TypeFrequentBO items under one fWord. The list field has
 * package-private access, unlike the private fWord.
 */
package com.quanovio.data.searchengine.bo.cache;

import java.io.Serializable;
import java.util.List;

public class TypeFrequentCacheBO implements Serializable {

    private String fWord;

    List<TypeFrequentBO> typeFrequentList;

    public String getfWord() {
        return fWord;
    }

    public void setfWord(String fWord) {
        this.fWord = fWord;
    }

    /**
     * Returns the list itself, so a caller that adds to it changes this entry.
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
