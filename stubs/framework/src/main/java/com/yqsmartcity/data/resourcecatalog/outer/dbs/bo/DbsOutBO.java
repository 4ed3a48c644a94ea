package com.yqsmartcity.data.resourcecatalog.outer.dbs.bo;

import java.io.Serializable;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public class DbsOutBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long dbsId;
    private String dbsName;

    public Long getDbsId() {
        return dbsId;
    }

    public void setDbsId(Long dbsId) {
        this.dbsId = dbsId;
    }

    public String getDbsName() {
        return dbsName;
    }

    public void setDbsName(String dbsName) {
        this.dbsName = dbsName;
    }
}
