/*
 * Request that picks one column record by its Long unid and carries column comment text, plus
 * operation mode and request date strings, over the SwapReqInfoBO base. It defines no toString, so
 * printing it uses whatever the base provides.
 */
package com.quanovio.data.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapUpdateTableInfoReqBO extends SwapReqInfoBO {

    /**
     *  字段ID
     */
    private Long unid;
    /**
     * 字段备注
     */
    private String columnComment;

    /**
     * 操作模块
     */
    private String operMode;

    /**
     * 请求时间
     */
    private String requestDate;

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

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getColumnComment() {
        return columnComment;
    }

    /**
     * The comment text is stored as given, and null or empty values are not rejected.
     */
    public void setColumnComment(String columnComment) {
        this.columnComment = columnComment;
    }
}
