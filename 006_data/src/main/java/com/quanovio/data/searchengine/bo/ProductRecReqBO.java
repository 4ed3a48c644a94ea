/*
 * Request holder bundling a user id, a product name, three sets of strings and a free-text
 * analyerStr. Every member only stores or returns a value.
 */
package com.quanovio.data.searchengine.bo;

import java.util.Set;

public class ProductRecReqBO {
    /**
     * 用户id
     */
    private String uId;
    /**
     * 商品名称
     */
    private String pName;
    /**
     * 类目信息
     */
    private Set<String> catalogList;
    /**
     * 供应商信息
     */
    private Set<String> vendorList;
    /**
     * 品牌信息
     */
    private Set<String> brandList;
    /**
     * 分词内容
     */
    private String analyerStr;

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    /**
     * Returns the stored Set itself, not a copy, so adding to it changes this object. The field is
     * null until setCatalogList is called, and the same holds for vendorList and brandList.
     */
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

    public String getAnalyerStr() {
        return analyerStr;
    }

    public void setAnalyerStr(String analyerStr) {
        this.analyerStr = analyerStr;
    }

    /**
     * Sets print through their own toString, for example [a, b]. Element order depends on the Set
     * implementation the caller supplied.
     */
    @Override
    public String toString() {
        return "ProductRecReqBO{" +
                "uId='" + uId + '\'' +
                ", pName='" + pName + '\'' +
                ", catalogList=" + catalogList +
                ", vendorList=" + vendorList +
                ", brandList=" + brandList +
                ", analyerStr='" + analyerStr + '\'' +
                '}';
    }
}
