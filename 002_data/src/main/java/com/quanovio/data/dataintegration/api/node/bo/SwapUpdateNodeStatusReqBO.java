/*
 * Request for changing a node's status: unid picks the node, alongside an operation mode and a
 * request time; this class declares no status field of its own.
 */
package com.quanovio.data.dataintegration.api.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

/**
 * @描述 修改节点状态请求参数
 */
public class SwapUpdateNodeStatusReqBO extends SwapReqInfoBO {

    /**
     * Boxed Long, so it can be null; nothing here checks it.
     */
    private Long unid;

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
}
