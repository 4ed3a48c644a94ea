/*
 * Carries a request to change a column comment on a record picked by its primary key, on top of
 * the shared request fields inherited from SwapReqInfoBO. Its fields are plain holders with
 * getters and setters and no validation.
 */
package com.quanovio.data.dataintegration.api.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapUpdateTableInfoReqBO extends SwapReqInfoBO {
    //主键ID
    private Long unid;
    //列名备注
    private String columnComment;
    //操作方式   新增  DataConstants.OPER_INCREASE 修改  DataConstants.OPER_CHANGE
    private String operMode;
    //请求时间
    private String requestDate;

    public String getOperMode() {
        return operMode;
    }

    /**
     * No check against the two DataConstants values is made here, so any string, including null,
     * is stored.
     */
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

    public void setColumnComment(String columnComment) {
        this.columnComment = columnComment;
    }
}
