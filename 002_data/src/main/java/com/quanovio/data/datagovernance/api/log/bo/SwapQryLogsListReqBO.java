/*
 * Carries the filters for the paged operation-log list query: operator name, department code, mode
 * and type codes, and a request time kept as a plain string. The paging fields come from
 * SwapReqPageBO. The accessors are written by hand rather than generated by Lombok.
 */
package com.quanovio.data.datagovernance.api.log.bo;

import com.quanovio.data.bo.SwapReqPageBO;

/**
 *查询操作日志列表的入参实体类控制所属部门
 *
 */

public class SwapQryLogsListReqBO extends SwapReqPageBO{

    /**
     * 操作人员名称
     */
    private String operName;

    /**
     * 操作人员部门编号
     */
    private String operDeptNo;

    /**
     * 操作方式0：后台页面操作1：API调用
     */
    private String operMode;
    /**
     *  操作类型0：增加1：删除2：修改3：查询
     */
    private String operType;

    /**
     *  操作时间
     */
    private String requestTime;

    /**
     * This is a plain field read with no trimming or defaulting, so an unset filter comes back
     * null.
     */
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

    /**
     * Returns the request time exactly as the caller set it; no date parsing or format check
     * happens here.
     */
    public String getRequestTime() {
        return requestTime;
    }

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
