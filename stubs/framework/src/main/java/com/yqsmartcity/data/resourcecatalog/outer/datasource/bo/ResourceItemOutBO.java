/*
 * Column record: English name, remark, data length and type, and primary-key and nullable flags
 * held as strings.
 */
package com.yqsmartcity.data.resourcecatalog.outer.datasource.bo;

import java.io.Serializable;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public class ResourceItemOutBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String itemEnName;
    private String remark;
    private Integer itemDataLength;
    private String itemDataType;
    private String isPrimary;
    private String isNull;

    public String getItemEnName() {
        return itemEnName;
    }

    public void setItemEnName(String itemEnName) {
        this.itemEnName = itemEnName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getItemDataLength() {
        return itemDataLength;
    }

    public void setItemDataLength(Integer itemDataLength) {
        this.itemDataLength = itemDataLength;
    }

    public String getItemDataType() {
        return itemDataType;
    }

    public void setItemDataType(String itemDataType) {
        this.itemDataType = itemDataType;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public String getIsNull() {
        return isNull;
    }

    public void setIsNull(String isNull) {
        this.isNull = isNull;
    }
}
