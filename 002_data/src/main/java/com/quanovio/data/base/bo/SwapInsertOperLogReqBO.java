/*
 * Request object for writing one operation-log entry, adding eight log fields to whatever
 * SwapReqInfoBO carries; every field starts null and is filled only through setters, and
 * SwapInsertOperLogService.insertOperLog takes it as its sole input.
 */
package com.quanovio.data.base.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.Date;

/**
 * @Task： com.quanovio.data.dataassets.api.base.bo <br>
 */

public class SwapInsertOperLogReqBO extends SwapReqInfoBO {
    /**
     * 操作流水号
     */
    private String operId = null;
    /**
     * 请求时间
     */
    private String requestDate = null;
    /**
     * 响应时间
     */
    private Date responseDate = null;
    /**
     * 操作方式
     */
    private String operMode = null;
    /**
     * 操作类型
     */
    private String operType = null;
    /**
     * 请求参数
     */
    private String requestPara = null;
    /**
     * 响应参数
     */
    private String responsePara = null;
    /**
     * 操作内容
     */
    private String operContent = null;

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    /**
     * The request time is kept as a plain String while the response time is a Date, so no format
     * is parsed or checked for it here.
     */
    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    /**
     * Returns the stored Date object itself, so a caller that changes it also changes this
     * request.
     */
    public Date getResponseDate() {
        return responseDate;
    }

    public void setResponseDate(Date responseDate) {
        this.responseDate = responseDate;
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

    public String getOperContent() {
        return operContent;
    }

    public void setOperContent(String operContent) {
        this.operContent = operContent;
    }

    /**
     * Prints only the eight fields declared here, not those inherited from SwapReqInfoBO; unset
     * fields show as null, string fields are wrapped in single quotes, and responseDate uses
     * Date's own toString.
     */
    @Override
    public String toString() {
        return "SwapInsertOperLogReqBO{" +
                "operId='" + operId + '\'' +
                ", requestDate='" + requestDate + '\'' +
                ", responseDate=" + responseDate +
                ", operMode='" + operMode + '\'' +
                ", operType='" + operType + '\'' +
                ", requestPara='" + requestPara + '\'' +
                ", responsePara='" + responsePara + '\'' +
                ", operContent='" + operContent + '\'' +
                '}';
    }
}
