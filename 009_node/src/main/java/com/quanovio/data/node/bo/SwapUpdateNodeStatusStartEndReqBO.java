/*
 * Request for starting a node. unid picks the node and nodeStatus carries the status value, with
 * operation mode and request date alongside.
 * SwapUpdateNodeStatusStartEndService.updateNodeStatusStart takes it.
 */
package com.quanovio.data.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapUpdateNodeStatusStartEndReqBO extends SwapReqInfoBO {

    private Long unid;

    private String nodeStatus;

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

    /**
     * nodeStatus is a free String; no set of allowed values is enforced here.
     */
    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }
}
