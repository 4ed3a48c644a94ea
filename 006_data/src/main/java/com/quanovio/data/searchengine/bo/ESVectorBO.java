/*
 * Models one product document for vector search: its name, name embedding, SKU and commodity IDs,
 * and level-three category. toJson turns the current field values into a JSON string with
 * snake_case keys plus @timestamp and @version entries. Fields are filled through setters first,
 * and toJson reads them as they are when it runs.
 */
package com.quanovio.data.searchengine.bo;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ESVectorBO implements Serializable {

    private static final long serialVersionUID = -5276163896659797385L;
    /**
     * 商品名称
     */
    private String commodityName;
    /**
     * 商品名称向量
     */
    private List<Float> commodityNameEmberdding;
    /**
     * SKUID
     */
    private Long skuId;
    /**
     * commodityId
     */
    private Long commodityId;
    /**
     * 三级类目id
     */
    private String l3CatelogId;
    /**
     * 三级类目名称
     */
    private String l3CatelogName;

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    /**
     * Returns the stored embedding list itself, not a copy; its length is not checked here.
     */
    public List<Float> getCommodityNameEmberdding() {
        return commodityNameEmberdding;
    }

    public void setCommodityNameEmberdding(List<Float> commodityNameEmberdding) {
        this.commodityNameEmberdding = commodityNameEmberdding;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public Long getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public String getL3CatelogId() {
        return l3CatelogId;
    }

    public void setL3CatelogId(String l3CatelogId) {
        this.l3CatelogId = l3CatelogId;
    }

    public String getL3CatelogName() {
        return l3CatelogName;
    }

    public void setL3CatelogName(String l3CatelogName) {
        this.l3CatelogName = l3CatelogName;
    }

    /**
     * Prints the whole embedding list, so each log line grows with the vector length.
     */
    @Override
    public String toString() {
        return "ESVectorBO{" +
                "commodityName='" + commodityName + '\'' +
                ", commodityNameEmberdding=" + commodityNameEmberdding +
                ", skuId=" + skuId +
                ", commodityId=" + commodityId +
                ", l3CatelogId='" + l3CatelogId + '\'' +
                ", l3CatelogName='" + l3CatelogName + '\'' +
                '}';
    }

    public String toJson() {
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; the
        // UTC zone makes the literal trailing Z match the time written.
        TimeZone tz = TimeZone.getTimeZone("UTC");
        DateFormat dft = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        dft.setTimeZone(tz);
        // The timestamp is the moment toJson runs, not a stored field, so two calls on the same
        // object give different @timestamp values.
        String isoDate = dft.format(new Date());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("@timestamp", isoDate);
        // @version is always the constant string "1".
        jsonObject.put("@version", "1");
        // Keys differ from the Java field names (commodityNameEmberdding becomes
        // commodity_name_emberdding, l3CatelogId becomes l3_category_id), so renaming a key here
        // changes the shape of the produced document.
        jsonObject.put("commodity_id", commodityId);
        jsonObject.put("commodity_name", commodityName);
        jsonObject.put("sku_id", skuId);
        // The list is put as-is and written as a JSON array of numbers.
        jsonObject.put("commodity_name_emberdding", commodityNameEmberdding);
        jsonObject.put("l3_category_id", l3CatelogId);
        jsonObject.put("l3_category_name", l3CatelogName);
        return jsonObject.toJSONString();
    }
}
