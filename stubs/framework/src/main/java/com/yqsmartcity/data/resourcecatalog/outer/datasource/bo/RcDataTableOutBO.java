/*
 * Table record with English name, remark, partition field and column items, as plain properties.
 */
package com.yqsmartcity.data.resourcecatalog.outer.datasource.bo;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public class RcDataTableOutBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tableEnName;
    private String remark;
    private String partitionField;
    private List<ResourceItemOutBO> resourceItemOutBOS;

    public String getTableEnName() {
        return tableEnName;
    }

    public void setTableEnName(String tableEnName) {
        this.tableEnName = tableEnName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPartitionField() {
        return partitionField;
    }

    public void setPartitionField(String partitionField) {
        this.partitionField = partitionField;
    }

    public List<ResourceItemOutBO> getResourceItemOutBOS() {
        return resourceItemOutBOS;
    }

    public void setResourceItemOutBOS(List<ResourceItemOutBO> resourceItemOutBOS) {
        this.resourceItemOutBOS = resourceItemOutBOS;
    }
}
