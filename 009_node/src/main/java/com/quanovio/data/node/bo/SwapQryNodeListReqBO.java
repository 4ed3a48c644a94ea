/*
 * Request parameters for listing nodes: a node name, a query flag, an operation mode and a request
 * date. All four are strings stored as passed, with no checks in the setters.
 */
package com.quanovio.data.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapQryNodeListReqBO extends SwapReqInfoBO {

    /**
     * 节点名称
     */
    private String nodeName;

    /**
     * 查询标识
     */
    private String queryFlag;

    /**
     * 操作类型
     */
    private String operMode;

    /**
     * 操作日期
     */
    private String requestDate;

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    /**
     * requestDate is a String, not a date type, so its format is whatever the caller sends;
     * nothing here parses or checks it.
     */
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

    public String getQueryFlag() {
        return queryFlag;
    }

    public void setQueryFlag(String queryFlag) {
        this.queryFlag = queryFlag;
    }
}
