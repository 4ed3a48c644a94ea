/*
 * Query by system id and status; toString prints both.
 */
package com.yqsmartcity.data.resourcecatalog.outer.dbs.bo;

import java.io.Serializable;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public class DbsOutReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long sysId;
    private String status;

    public Long getSysId() {
        return sysId;
    }

    public void setSysId(Long sysId) {
        this.sysId = sysId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{sysId=" + sysId + ", status='" + status + "'}";
    }
}
