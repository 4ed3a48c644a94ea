/*
 * Serializable cache object grouping FourLevelCatalogBO entries under a single cName. Its fixed
 * serialVersionUID keeps stored copies readable across compatible class changes.
 */
package com.quanovio.data.searchengine.bo.cache;

import java.io.Serializable;
import java.util.List;

/**
 * 四级类目缓存Bo，缓存业务对象
 */
public class FourLevelCatalogCacheBO implements Serializable {
    private static final long serialVersionUID = -4321924735544043883L;

    private String cName;

    private List<FourLevelCatalogBO> catalogList;

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    /**
     * Returns the list itself, so changes made through it alter the cached object.
     */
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
