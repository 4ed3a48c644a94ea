/*
 * Request to update a node's running status, naming the node by unid, with an operation mode and
 * request date. It carries no target status field, unlike SwapUpdateNodeStatusStartEndReqBO.
 */
package com.quanovio.data.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapUpdateNodeStatusReqBO extends SwapReqInfoBO {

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
