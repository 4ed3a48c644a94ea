/*
 * Serializable holder for a list of OdpsSqlBO entries, each holding one create-table SQL buffer.
 */
package com.quanovio.data.datagovernance.api.linkdb.bo;

import java.io.Serializable;
import java.util.List;

public class GetOdpsSqlListBO implements Serializable {

    private static final long serialVersionUID = 6090372118107456924L;
    /**
     * Starts null, so readers must handle an unset list rather than an empty one.
     */
    List<OdpsSqlBO> odpsSqlList = null;

    public List<OdpsSqlBO> getOdpsSqlList() {
        return odpsSqlList;
    }

    public void setOdpsSqlList(List<OdpsSqlBO> odpsSqlList) {
        this.odpsSqlList = odpsSqlList;
    }
}
