/*
 * Status-change request that, unlike SwapUpdateNodeStatusReqBO, also carries a nodeStatus beside
 * the node's unid, an operation mode and a request time; all accessors store values unchecked.
 */
package com.quanovio.data.dataintegration.api.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/**
 * @描述 修改节点状态请求参数  启动和暂停时候使用
 */
public class SwapUpdateNodeStatusStartEndReqBO extends SwapReqInfoBO {

    private Long unid;
    /**
     * Declared without a comment; any string or null is accepted, as nothing in this class
     * restricts which status values are allowed.
     */
    private String nodeStatus;

    /**
     * 操作方式, 01 增加, 02 删除, 03 修改, 04 查询, 01：新增节点
     */
    private String operMode;

    /**
     * 10位请求时间  yyyyMMddHH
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

    public String getNodeStatus() {
        return nodeStatus;
    }

    public void setNodeStatus(String nodeStatus) {
        this.nodeStatus = nodeStatus;
    }
}
