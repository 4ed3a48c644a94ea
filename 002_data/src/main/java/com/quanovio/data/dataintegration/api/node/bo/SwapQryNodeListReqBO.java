/*
 * Query request for a node list: a name to match, a flag choosing between full and fuzzy query, an
 * operation mode and a request time, on top of what SwapReqInfoBO supplies.
 */
package com.quanovio.data.dataintegration.api.node.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapQryNodeListReqBO extends SwapReqInfoBO {
    /**
     * 全模糊
     */
    private String nodeName;

    /**
     * 查询标识，0：全量查询，1：模糊查询
     */
    private String queryFlag;

    /**
     * 操作方式, 01 增加, 02 删除, 03 修改, 04 查询, 01：新增节点
     */
    private String operMode;

    /**
     * 10位请求时间  yyyyMMddHH
     */
    private String requestDate;

    /**
     * Accessors store and return values as given; nothing here checks queryFlag or operMode
     * against their documented codes, so any string or null passes through.
     */
    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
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

    public String getQueryFlag() {
        return queryFlag;
    }

    public void setQueryFlag(String queryFlag) {
        this.queryFlag = queryFlag;
    }

}
