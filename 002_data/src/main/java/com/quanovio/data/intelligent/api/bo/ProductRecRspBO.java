/*
 * Serializable response that carries lists of ProductBO records grouped under string keys.
 */
package com.quanovio.data.intelligent.api.bo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ProductRecRspBO implements Serializable{
    /**
     * The getter and setter pass the map object itself, so either side's changes are shared; it is
     * null until set.
     */
    private Map<String,List<ProductBO>> productInfo;

    public Map<String, List<ProductBO>> getProductInfo() {
        return productInfo;
    }

    public void setProductInfo(Map<String, List<ProductBO>> productInfo) {
        this.productInfo = productInfo;
    }
}
