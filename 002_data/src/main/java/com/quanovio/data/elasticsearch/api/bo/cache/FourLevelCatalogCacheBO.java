/*
 * Wraps a list of FourLevelCatalogBO nodes under a single cName string as one serializable value.
 * toString renders the whole list through each node's own toString, so one log line grows with the
 * list size.
 */
package com.quanovio.data.elasticsearch.api.bo.cache;

import java.io.Serializable;
import java.util.List;

/**
 * 缓存四级目录封装
 */
public class FourLevelCatalogCacheBO implements Serializable {
    /**
     * Changing this value stops earlier serialized copies from deserializing.
     */
    private static final long serialVersionUID = -4321924735544043883L;
    /**
     * 模型定义
     */
    private String cName;
    /**
     * 目录集合
     */
    private List<FourLevelCatalogBO> catalogList;

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public List<FourLevelCatalogBO> getCatalogList() {
        return catalogList;
    }

    public void setCatalogList(List<FourLevelCatalogBO> catalogList) {
        this.catalogList = catalogList;
    }

    @Override
    public String toString() {
        return "FourLevelCatalogCacheBO{" +
                "cName='" + cName + '\'' +
                ", catalogList=" + catalogList +
                '}';
    }
}
