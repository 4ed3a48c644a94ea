/*
 * Request that carries a database id as a String, plus the inherited SwapReqInfoBO fields.
 */
package com.quanovio.data.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapResourceDatabaseInfoReqBO extends SwapReqInfoBO {

    private String dbId;

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }
}
