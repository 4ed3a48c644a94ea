/*
 * Request for changing one database record's status. It adds a numeric record id, an operation
 * mode and a request date to the fields inherited from SwapReqInfoBO.
 */
package com.quanovio.data.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class GovernanceUpdateDatabaseInfoStatusReqBO extends SwapReqInfoBO {

    private Long unid;

    private String operMode;

    /**
     * The request date is plain text, so no date format is checked here.
     */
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
