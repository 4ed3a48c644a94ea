/*
 * Serializable record of one operation log entry. It records who acted (operator id, name,
 * department number and name), where the request came from (client IP) and when it happened
 * (request and response dates). It also records what was done: mode and type with their display
 * names, the content, and the request and response payloads. Every field is a plain property with
 * an unchecked getter and setter, so any field may be null. SwapQryLogsListRspBO uses this type as
 * the element type of its paged result.
 */
package com.quanovio.data.log.bo;

import java.io.Serializable;
import java.util.Date;

public class OperLogBO implements Serializable {

    /**
     * Keeping this value fixed lets serialized log entries be read back after the class changes.
     */
    private static final long serialVersionUID = -31728079992410098L;

    /**
     * 日志唯一识别码
     */
    private Long unid;

    /**
     * 操作人工号
     */
    private String operId;

    /**
     * 操作员所属部门编号
     */
    private String operDeptNo;

    /**
     * 客户端IP
     */
    private String operIp;

    /**
     * 请求时间
     */
    private Date requestDate;

    /**
     * 响应时间
     */
    private Date responseDate;

    /**
     * 操作模块
     */
    private String operMode;

    /**
     * 操作类别
     */
    private String operType;

    /**
     * 请求内容
     */
    private String requestPara;

    /**
     * 响应内容
     */
    private String responsePara;

    /**
     * 操作员名称
     */
    private String operName;

    /**
     * 操作部门名称
     */
    private String operDeptName;

    /**
     * 操作内容
     */
    private String operContent;

    /**
     * 操作模块
     */
    private String operModeName;

    /**
     *操作类型
     */
    private String operTypeName;

    public Long getUnid() {
        return unid;
    }

    /**
     * Takes a boxed Long, so null is accepted and getUnid later returns it unchanged, which a
     * primitive long could not do.
     */
    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getOperDeptNo() {
        return operDeptNo;
    }

    public void setOperDeptNo(String operDeptNo) {
        this.operDeptNo = operDeptNo;
    }

    public String getOperIp() {
        return operIp;
    }

    public void setOperIp(String operIp) {
        this.operIp = operIp;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    /**
     * Stores the caller's Date reference itself with no copy, so changing that Date afterwards
     * also changes this entry's request date. getRequestDate returns that same reference.
     */
    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public Date getResponseDate() {
        return responseDate;
    }

    /**
     * The response date uses the same reference handling as setRequestDate, and nothing here
     * checks that it is not earlier than the request date.
     */
    public void setResponseDate(Date responseDate) {
        this.responseDate = responseDate;
    }

    public String getOperMode() {
        return operMode;
    }

    /**
     * operMode and operModeName are independent strings, and setting one leaves the other
     * unchanged, so the caller must keep the pair consistent.
     */
    public void setOperMode(String operMode) {
        this.operMode = operMode;
    }

    public String getOperType() {
        return operType;
    }

    /**
     * operType and operTypeName are likewise set separately, and nothing links them.
     */
    public void setOperType(String operType) {
        this.operType = operType;
    }

    public String getRequestPara() {
        return requestPara;
    }

    public void setRequestPara(String requestPara) {
        this.requestPara = requestPara;
    }

    public String getResponsePara() {
        return responsePara;
    }

    public void setResponsePara(String responsePara) {
        this.responsePara = responsePara;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public String getOperDeptName() {
        return operDeptName;
    }

    public void setOperDeptName(String operDeptName) {
        this.operDeptName = operDeptName;
    }

    public String getOperContent() {
        return operContent;
    }

    public void setOperContent(String operContent) {
        this.operContent = operContent;
    }

    public String getOperModeName() {
        return operModeName;
    }

    public void setOperModeName(String operModeName) {
        this.operModeName = operModeName;
    }

    public String getOperTypeName() {
        return operTypeName;
    }

    public void setOperTypeName(String operTypeName) {
        this.operTypeName = operTypeName;
    }
}
