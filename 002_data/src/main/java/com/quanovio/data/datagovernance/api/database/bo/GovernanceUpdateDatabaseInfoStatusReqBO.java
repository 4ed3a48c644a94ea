/*
 * Request for changing the status of a database entry; it adds an entry id, an operation mode and
 * a request time to the fields inherited from SwapReqInfoBO, through plain getters and setters.
 */
package com.quanovio.data.datagovernance.api.database.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class GovernanceUpdateDatabaseInfoStatusReqBO extends SwapReqInfoBO {

    /**
     * Boxed Long, so an id that was never set reads as null rather than 0.
     */
    private Long unid;
    /**
     * 操作方式
     */
    private String operMode;

    /**
     * 请求时间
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
