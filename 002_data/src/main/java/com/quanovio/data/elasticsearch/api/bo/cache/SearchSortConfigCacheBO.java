/*
 * Carries one search or sort configuration entry as a name, a string value and two Integer flags.
 * All four fields are object types and may be null, and toString prints every one of them for
 * logging.
 */
package com.quanovio.data.elasticsearch.api.bo.cache;

import java.io.Serializable;

public class SearchSortConfigCacheBO implements Serializable {

    private String confName;
    private String confValue;
    /**
     * Boxed Integer, so an unset flag stays null rather than 0, and unboxing it without a check
     * throws NullPointerException.
     */
    private Integer isOpen;
    /**
     * Needs the same null handling as isOpen.
     */
    private Integer isComplex;

    public String getConfName() {
        return confName;
    }

    public void setConfName(String confName) {
        this.confName = confName;
    }

    public String getConfValue() {
        return confValue;
    }

    public void setConfValue(String confValue) {
        this.confValue = confValue;
    }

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
