/*
 * Request object for a cache sync call, carrying a single nullable sync-type code on top of
 * whatever the inherited ReqInfo holds.
 */
package com.quanovio.data.manage.api.bo.cache;

import com.quanovio.plugin.base.bo.ReqInfo;

import java.io.Serializable;

public class SyncCacheReqBO extends ReqInfo implements Serializable {

    /**
     * Stays null until set; no default value or range check exists here.
     */
    private Integer initSyncType;

    public Integer getInitSyncType() {
        return initSyncType;
    }

    public void setInitSyncType(Integer initSyncType) {
        this.initSyncType = initSyncType;
    }

    /**
     * Prints only the local field, so inherited ReqInfo fields never show up in logs of this
     * object.
     */
    @Override
    public String toString() {
        return "syncCacheReqBO{" +
                "initSyncType=" + initSyncType +
                '}';
    }
}
