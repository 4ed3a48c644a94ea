/*
 * Carries one entity-recognition correction for a single SKU: its ID and name, the value that was
 * recognized wrongly and the value that should replace it. It is a plain serializable bean with
 * getters, setters and a toString for logs.
 */
package com.quanovio.data.searchengine.bo;

import java.io.Serializable;

public class AnalysisCorrecEntityReqBO implements Serializable {

    /**
     * Pinned so that serialized instances stay readable when fields change; altering it makes
     * earlier serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 7720682773051801978L;

    /**
     * (必填)商品ID
     */
    private Long skuId;
    /**
     * (必填)商品名称
     */
    private String skuName;
    /**
     * (必填)错误识别字段
     */
    private String oldEntityInfo;
    /**
     * (必填)修改后识别字段
     */
    private String correctEntityInfo;

    /**
     * All four fields are marked required, but nothing in this class enforces that: every setter
     * accepts null and stores it.
     */
    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getOldEntityInfo() {
        return oldEntityInfo;
    }

    public void setOldEntityInfo(String oldEntityInfo) {
        this.oldEntityInfo = oldEntityInfo;
    }

    public String getCorrectEntityInfo() {
        return correctEntityInfo;
    }

    public void setCorrectEntityInfo(String correctEntityInfo) {
        this.correctEntityInfo = correctEntityInfo;
    }

    @Override
    public String toString() {
        // Output starts with the prefix AnalysisCorrectNerInfReqBO rather than this class name, so
        // log searches must use that prefix.
        return "AnalysisCorrectNerInfReqBO{" +
                "skuId=" + skuId +
                ", skuName='" + skuName + '\'' +
                ", oldEntityInfo='" + oldEntityInfo + '\'' +
                ", correctEntityInfo='" + correctEntityInfo + '\'' +
                '}';
    }
}
