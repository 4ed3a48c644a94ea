/*
 * A system's id and name with its list of databases.
 */
package com.yqsmartcity.data.resourcecatalog.outer.dbs.bo;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public class DbsOutRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long sysId;
    private String sysName;
    private List<DbsOutBO> list;

    public Long getSysId() {
        return sysId;
    }

    public void setSysId(Long sysId) {
        this.sysId = sysId;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public List<DbsOutBO> getList() {
        return list;
    }

    public void setList(List<DbsOutBO> list) {
        this.list = list;
    }
}
