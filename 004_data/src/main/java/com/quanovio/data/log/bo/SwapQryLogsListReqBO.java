/*
 * Query filter for operation logs that adds operator name, department number, operation mode,
 * operation type and request time to whatever SwapReqPageBO declares. It is the argument of
 * SwapQryLogsListService.qryLogsList, and its field names match fields of OperLogBO.
 */
package com.quanovio.data.log.bo;

import com.quanovio.data.bo.SwapReqPageBO;

public class SwapQryLogsListReqBO extends SwapReqPageBO {

    /**
     * 操作人姓名
     */
    private String operName;

    /**
     * 操作部门编号
     */
    private String operDeptNo;

    /**
     * 操作模块
     */
    private String operMode;

    /**
     * 操作类别
     */
    private String operType;

    /**
     * 请求时间
     */
    private String requestTime;

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public String getOperMode() {
        return operMode;
    }

    public void setOperMode(String operMode) {
        this.operMode = operMode;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getRequestTime() {
        return requestTime;
    }

    /**
     * requestTime is a String, unlike the Date-typed requestDate in OperLogBO, so whoever fills
     * and reads it decides its text format; nothing here parses it.
     */
    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getOperDeptNo() {
        return operDeptNo;
    }

    public void setOperDeptNo(String operDeptNo) {
        this.operDeptNo = operDeptNo;
    }
}
