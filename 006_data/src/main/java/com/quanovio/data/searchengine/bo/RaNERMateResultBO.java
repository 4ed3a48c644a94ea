/*
 * Result holder pairing a set of catalog strings with an Integer catalogType, and a set of brand
 * names with a Float brandWeight. All four fields start null and are only read and written through
 * accessors.
 */
package com.quanovio.data.searchengine.bo;

import java.util.Set;

public class RaNERMateResultBO {
    private Set<String> catalogList;
    private Integer catalogType;
    private Set<String> brandNameList;
    /**
     * brandWeight is boxed, so a caller doing float arithmetic must check for null first, or
     * unboxing throws NullPointerException.
     */
    private Float brandWeight;

    public Set<String> getCatalogList() {
        return catalogList;
    }

    public void setCatalogList(Set<String> catalogList) {
        this.catalogList = catalogList;
    }

    public Set<String> getBrandNameList() {
        return brandNameList;
    }

    public void setBrandNameList(Set<String> brandNameList) {
        this.brandNameList = brandNameList;
    }

    public Float getBrandWeight() {
        return brandWeight;
    }

    public void setBrandWeight(Float brandWeight) {
        this.brandWeight = brandWeight;
    }

    public Integer getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(Integer catalogType) {
        this.catalogType = catalogType;
    }

    @Override
    public String toString() {
        return "RaNERMateResultBO{" +
                "catalogList=" + catalogList +
                ", catalogType=" + catalogType +
                ", brandNameList=" + brandNameList +
                ", brandWeight=" + brandWeight +
                '}';
    }
}
