/*
 * Request object that extends SwapReqInfoBO with three settable fields: a Long unid, an operMode
 * String and a requestDate. The requestDate is held as plain text rather than a date type, so
 * nothing here checks its format.
 */
package com.quanovio.data.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapUpdateDatabaseInfoStatusReqBO extends SwapReqInfoBO {


    private Long unid;
    private String operMode;
    private String requestDate;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getOperMode() {
        return operMode;
    }

    public void setOperMode(String operMode) {
        this.operMode = operMode;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }
}
