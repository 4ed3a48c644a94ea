/*
 * Wraps the list of create-table statements that SwapGetOdpsStringService.createOdpsTable returns;
 * the list stays null until it is set.
 */
package com.quanovio.data.linkdb.bo;

import java.io.Serializable;
import java.util.List;

public class GetOdpsSqlListBO implements Serializable {

    private static final long serialVersionUID = 6090372118107456924L;
    List<OdpsSqlBO> odpsSqlList = null;

    public List<OdpsSqlBO> getOdpsSqlList() {
        return odpsSqlList;
    }

    public void setOdpsSqlList(List<OdpsSqlBO> odpsSqlList) {
        this.odpsSqlList = odpsSqlList;
    }
}
