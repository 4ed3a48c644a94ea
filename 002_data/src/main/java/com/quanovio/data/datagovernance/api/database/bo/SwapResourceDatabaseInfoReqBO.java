/*
 * Request that adds a database id, kept as a String, to the fields inherited from SwapReqInfoBO.
 */
package com.quanovio.data.datagovernance.api.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapResourceDatabaseInfoReqBO extends SwapReqInfoBO {

    /**
     * 数据库id
     */
    private String dbId;

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }
}
