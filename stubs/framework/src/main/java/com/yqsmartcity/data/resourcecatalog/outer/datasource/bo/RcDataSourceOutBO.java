/*
 * Data source record with id, name, owning organization and its tables; toString prints the table
 * count, 0 when the list is null, rather than the tables.
 */
package com.yqsmartcity.data.resourcecatalog.outer.datasource.bo;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public class RcDataSourceOutBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long dataSourceId;
    private String dataSourceName;
    private String orgCode;
    private String orgName;
    private List<RcDataTableOutBO> rcDataTableOutBOS;

    public Long getDataSourceId() {
        return dataSourceId;
    }

    public void setDataSourceId(Long dataSourceId) {
        this.dataSourceId = dataSourceId;
    }

    public String getDataSourceName() {
        return dataSourceName;
    }

    public void setDataSourceName(String dataSourceName) {
        this.dataSourceName = dataSourceName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public List<RcDataTableOutBO> getRcDataTableOutBOS() {
        return rcDataTableOutBOS;
    }

    public void setRcDataTableOutBOS(List<RcDataTableOutBO> rcDataTableOutBOS) {
        this.rcDataTableOutBOS = rcDataTableOutBOS;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{dataSourceId=" + dataSourceId + ", dataSourceName='" + dataSourceName
                + "', orgCode='" + orgCode + "', orgName='" + orgName + "', tables="
                + (rcDataTableOutBOS == null ? 0 : rcDataTableOutBOS.size()) + "}";
    }
}
