/*
 * Carries one operation log entry: who acted, from which department and IP, with what mode, type
 * and content, plus the request and response parameters and their timestamps. requestStart and
 * requestEnd hold the lower and upper bounds of a request-time range and orderBy holds sort text,
 * so besides a log row the object can carry search criteria. All fields start null and every
 * accessor stores or returns values unchanged, except getOrderBy, which trims and replaces null
 * with an empty string.
 */
package com.quanovio.data.po;

import java.util.Date;

/** 操作日志表Pojo **/
public class OperLogPO {

    /** unid undid - unid **/ 
    private Long unid = null;

    /** oper_id operid - 操作人id **/ 
    private String operId = null;

    /** oper_dept_no operdeptno - 操作人部门编号 **/ 
    private String operDeptNo = null;

    /** oper_ip operIP - 操作ip **/ 
    private String operIp = null;

    /** request_date requestdate - 调用时间 **/ 
    private Date requestDate = null;

    /** response_date responsedate - 响应时间 **/ 
    private Date responseDate = null;

    /** oper_mode opermode - 操作方式 **/ 
    private String operMode = null;

    /** oper_type opertype - 操作类型 **/ 
    private String operType = null;

    /** request_para requestpara - 调用参数 **/ 
    private String requestPara = null;

    /** response_para responsepara - 响应参数 **/ 
    private String responsePara = null;

    /** oper_name opername - 操作人人 **/ 
    private String operName = null;

    /** oper_dept_name operdeptname - 操作人部门名称 **/ 
    private String operDeptName = null;

    /** oper_content opercontent - 操作内容 **/ 
    private String operContent = null;

    /** 调用时间--大于等于**/ 
    private Date requestStart = null;

    /** 调用时间--小于等于**/ 
    private Date requestEnd = null;

    /** 排序**/ 
    private String orderBy = null;

    /** 获取unid **/ 
    public Long getUnid() {
        return unid;
    }

    /** 设置unid **/ 
    public void setUnid(Long nunid) {
        // Boxed Long, so an entry can carry a null unid until one is assigned.
        this.unid = nunid;
    }

    /** 获取operId **/ 
    public String getOperId() {
        return operId;
    }

    /** 设置operId **/ 
    public void setOperId(String soperId) {
        this.operId = soperId;
    }

    /** 获取operDeptNo **/ 
    public String getOperDeptNo() {
        return operDeptNo;
    }

    /** 设置operDeptNo **/ 
    public void setOperDeptNo(String soperDeptNo) {
        this.operDeptNo = soperDeptNo;
    }

    /** 获取operIp **/ 
    public String getOperIp() {
        return operIp;
    }

    /** 设置operIp **/ 
    public void setOperIp(String soperIp) {
        // The IP is stored as text, so IPv4 and IPv6 forms both fit and neither is validated.
        this.operIp = soperIp;
    }

    /** 获取requestDate **/ 
    public Date getRequestDate() {
        // Request and response times are separate Date fields; nothing here checks that the
        // response comes after the request.
        return requestDate;
    }

    /** 设置requestDate **/ 
    public void setRequestDate(Date drequestDate) {
        this.requestDate = drequestDate;
    }

    /** 获取responseDate **/ 
    public Date getResponseDate() {
        return responseDate;
    }

    /** 设置responseDate **/ 
    public void setResponseDate(Date dresponseDate) {
        this.responseDate = dresponseDate;
    }

    /** 获取operMode **/ 
    public String getOperMode() {
        return operMode;
    }

    /** 设置operMode **/ 
    public void setOperMode(String soperMode) {
        this.operMode = soperMode;
    }

    /** 获取operType **/ 
    public String getOperType() {
        return operType;
    }

    /** 设置operType **/ 
    public void setOperType(String soperType) {
        this.operType = soperType;
    }

    /** 获取requestPara **/ 
    public String getRequestPara() {
        // Parameters are kept as single Strings, with no length limit or formatting applied here.
        return requestPara;
    }

    /** 设置requestPara **/ 
    public void setRequestPara(String srequestPara) {
        this.requestPara = srequestPara;
    }

    /** 获取responsePara **/ 
    public String getResponsePara() {
        return responsePara;
    }

    /** 设置responsePara **/ 
    public void setResponsePara(String sresponsePara) {
        this.responsePara = sresponsePara;
    }

    /** 获取operName **/ 
    public String getOperName() {
        return operName;
    }

    /** 设置operName **/ 
    public void setOperName(String soperName) {
        this.operName = soperName;
    }

    /** 获取operDeptName **/ 
    public String getOperDeptName() {
        return operDeptName;
    }

    /** 设置operDeptName **/ 
    public void setOperDeptName(String soperDeptName) {
        this.operDeptName = soperDeptName;
    }

    /** 获取operContent **/ 
    public String getOperContent() {
        return operContent;
    }

    /** 设置operContent **/ 
    public void setOperContent(String soperContent) {
        this.operContent = soperContent;
    }

    /** 获取	requestStart **/ 
    public Date getRequestStart() {
        // Returned as the same Date instance that was set, so changing it afterwards moves the
        // range bound.
        return requestStart;
    }

    /** 设置	requestStart **/ 
    public void setRequestStart(Date drequestStart) {
        this.requestStart = drequestStart;
    }

    /** 获取	requestEnd **/ 
    public Date getRequestEnd() {
        return requestEnd;
    }

    /** 设置	requestEnd **/ 
    public void setRequestEnd(Date drequestEnd) {
        this.requestEnd = drequestEnd;
    }

    public String getOrderBy() {
        // Same rule as the other holders with an orderBy field: null becomes "", otherwise
        // surrounding spaces are removed, so "request_date desc " yields "request_date desc".
        return orderBy == null ? "" : orderBy.trim();
    }

    public void setOrderBy(String orderBy) {
        // Keeps the value untrimmed; only the getter normalises it.
        this.orderBy = orderBy;
    }
}
