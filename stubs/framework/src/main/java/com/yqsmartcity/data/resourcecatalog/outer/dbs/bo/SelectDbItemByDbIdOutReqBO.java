package com.yqsmartcity.data.resourcecatalog.outer.dbs.bo;

import java.io.Serializable;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public class SelectDbItemByDbIdOutReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long dbId;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }
}
