/*
 * Mutable holder for one search result: a map of products keyed by a Long id, plus the distinct
 * catalog, vendor and brand strings gathered with them, and a count tied to the corrected sort. No
 * field has an initialiser, so each stays null until its setter runs. Getters hand back the stored
 * map and sets themselves, so changes a caller makes through them show up in this object.
 */
package com.quanovio.data.searchengine.bo;

import java.util.Map;
import java.util.Set;

public class SearchEngineBO {

    //商品结果集
    private Map<Long, ProductBO> productMap;

    //品类信息
    private Set<String> catalogList;

    //供应商
    private Set<String> vendorList;

    //品牌
    private Set<String> brandList;

    //校正排序的结果数量
    private Integer accurateSortSize;

    public Map<Long, ProductBO> getProductMap() {
        return productMap;
    }

    public void setProductMap(Map<Long, ProductBO> productMap) {
        this.productMap = productMap;
    }

    public Set<String> getCatalogList() {
        return catalogList;
    }

    public void setCatalogList(Set<String> catalogList) {
        this.catalogList = catalogList;
    }

    public Set<String> getVendorList() {
        return vendorList;
    }

    public void setVendorList(Set<String> vendorList) {
        this.vendorList = vendorList;
    }

    public Set<String> getBrandList() {
        return brandList;
    }

    public void setBrandList(Set<String> brandList) {
        this.brandList = brandList;
    }

    public Integer getAccurateSortSize() {
        return accurateSortSize;
    }

    public void setAccurateSortSize(Integer accurateSortSize) {
        this.accurateSortSize = accurateSortSize;
    }

    @Override
    public String toString() {
        // Builds the text from each field's own toString, so a large productMap yields a long
        // string.
        return "SearchEngineBO{" +
                "productMap=" + productMap +
                ", catalogList=" + catalogList +
                ", vendorList=" + vendorList +
                ", brandList=" + brandList +
                ", accurateSortSize=" + accurateSortSize +
                '}';
    }
}
