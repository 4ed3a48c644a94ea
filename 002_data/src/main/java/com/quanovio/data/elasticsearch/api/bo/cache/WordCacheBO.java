/*
 * Holds one cached lexicon entry: the strings wName and wReName, a string list extCatalogList, an
 * Integer catalogType and a map from type keys to Float weights. It defines no toString, so
 * logging it prints Object's default class-and-hash text.
 */
package com.quanovio.data.elasticsearch.api.bo.cache;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 缓存词库
 */
public class WordCacheBO implements Serializable {

    private String wName;

    private String wReName;

    private List<String> extCatalogList;

    private Integer catalogType;

    /**
     * Values are boxed Float, so get returns null both for a missing key and for a key stored with
     * a null weight.
     */
    private Map<String, Float> typeMap;

    public String getwName() {
        return wName;
    }

    public void setwName(String wName) {
        this.wName = wName;
    }

    public String getwReName() {
        return wReName;
    }

    public void setwReName(String wReName) {
        this.wReName = wReName;
    }

    public List<String> getExtCatalogList() {
        return extCatalogList;
    }

    public void setExtCatalogList(List<String> extCatalogList) {
        this.extCatalogList = extCatalogList;
    }

    public Integer getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(Integer catalogType) {
        this.catalogType = catalogType;
    }

    public Map<String, Float> getTypeMap() {
        return typeMap;
    }

    public void setTypeMap(Map<String, Float> typeMap) {
        this.typeMap = typeMap;
    }
}
