/*
 * Request for looking up one database record. It carries both a numeric unid and a databaseCode on
 * top of the SwapReqInfoBO fields.
 */
package com.quanovio.data.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapQryDatabaseInfoReqBO extends SwapReqInfoBO {

    private Long unid;

    private String databaseCode;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getDatabaseCode() {
        return databaseCode;
    }

    public void setDatabaseCode(String databaseCode) {
        this.databaseCode = databaseCode;
    }
}
