/*
 * Paged query request: SwapReqPageBO supplies the paging part, and this class adds three String
 * filters, sysOrg, sysCode and sysStatus, none of them checked here.
 */
package com.quanovio.data.dataassets.api.rcsystem.bo;

import com.quanovio.data.bo.SwapReqPageBO;

public class RcSystemQueryRcSystemWithPageReqBO extends SwapReqPageBO {

    private String sysOrg;
    private String sysCode;
    private String sysStatus;

    public String getSysOrg() {
        return sysOrg;
    }

    public void setSysOrg(String sysOrg) {
        this.sysOrg = sysOrg;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getSysStatus() {
        return sysStatus;
    }

    public void setSysStatus(String sysStatus) {
        this.sysStatus = sysStatus;
    }

    /**
     * Lists only the three filters and not the inherited paging fields, since super.toString is
     * not called.
     */
    @Override
    public String toString() {
        return "RcSystemQueryRcSystemWithPageReqBO{" +
                "sysOrg='" + sysOrg + '\'' +
                ", sysCode='" + sysCode + '\'' +
                ", sysStatus='" + sysStatus + '\'' +
                '}';
    }
}
