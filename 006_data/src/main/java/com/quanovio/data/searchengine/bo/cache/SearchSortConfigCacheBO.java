/*
 * Serializable record of one weight setting: a name, a String value, and isOpen and isComplex
 * flags held as Integer, not Boolean. Each field is null until set.
 */
package com.quanovio.data.searchengine.bo.cache;

import java.io.Serializable;

public class SearchSortConfigCacheBO implements Serializable {

    //权重名称
    private String confName;

    //权重配置值
    private String confValue;

    //权重是否开启
    private Integer isOpen;

    //权重是否复杂模式
    private Integer isComplex;

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    /**
     * Returns the raw String; nothing in this class parses it.
     */
    public String getConfValue() {
        return confValue;
    }

    public void setConfValue(String confValue) {
        this.confValue = confValue;
    }

    /**
     * An Integer, so it may be null, and unboxing a null value to int throws.
     */
    public Integer getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(Integer isOpen) {
        this.isOpen = isOpen;
    }

    public Integer getIsComplex() {
        return isComplex;
    }

    public void setIsComplex(Integer isComplex) {
        this.isComplex = isComplex;
    }

    @Override
    public String toString() {
        return "SearchSortConfigCacheBO{" +
                "confName='" + confName + '\'' +
                ", confValue='" + confValue + '\'' +
                ", isOpen=" + isOpen +
                ", isComplex=" + isComplex +
                '}';
    }
}
