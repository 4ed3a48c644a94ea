/*
 * Serializable cache entry for one word: it holds wName and wReName, a list of extended catalog
 * names, a catalog type flag and a map from string keys to float weights. Every field is set and
 * read through plain accessors with no validation, and each setter stores the given list or map
 * reference as is.
 */
package com.quanovio.data.searchengine.bo.cache;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WordCacheBO implements Serializable{
    private String wName;
    private String wReName;
    private List<String> extCatalogList;//扩展三级类目
    private Integer catalogType;//类目类型   0外部三级类目 1内部三级类目
    private Map<String, Float> typeMap;//分类map   分词所属范围 ， 二级类目 ，三级类目 ，四级类目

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

    @Override
    public String toString() {
        // Names are wrapped in single quotes, while the list and map print through their own
        // toString, so a null field shows as the text null.
        return "WordCacheBO{" +
                "wName='" + wName + '\'' +
                ", wReName='" + wReName + '\'' +
                ", extCatalogList=" + extCatalogList +
                ", catalogType=" + catalogType +
                ", typeMap=" + typeMap +
                '}';
    }
}
