/*
 * Carries the inputs for one trial calculation request as plain mutable fields with hand-written
 * getter and setter pairs, and performs no validation, defaulting or conversion. Apart from qId
 * (Long) and accuracy (Integer), every value is held as a String, so the list-like fields arrive
 * as encoded text that callers must build and parse themselves. Accessors keep the lowercase
 * letter after get or set (getqId, getdFName), which lets JavaBeans introspection derive property
 * names identical to the field names.
 */
package com.quanovio.data.indicator.api.bo;

public class QuotaAtomTrialCalReqBo {
    private Long qId;
    private String dFName;
    private String fName;
    private String mRelTable;
    private String dimInfos;
    private String qName;
    private String fComment;
    /**
     * 数据日期名称
     */
    private String dataPeriodName;

    /**
     * 多个指标原子ID与指标ID及名称
     */
    private String quotaAtomDimenList;

    /**
     * 模型事实字段信息
     */
    private String dFInfoList;

    /**
     * 是否Cube指标
     */
    private String isCube;

    /**
     * 汇总逻辑
     */
    private String compLogic;

    private String cFunc;

    /**
     * Nullable wrapper type, so an unset accuracy stays null rather than becoming 0; no range is
     * checked here.
     */
    private Integer accuracy;

    /**
     * Returns the flag as raw text; any mapping to true or false happens in callers.
     */
    public String getIsCube() {
        return isCube;
    }

    public void setIsCube(String isCube) {
        this.isCube = isCube;
    }

    public String getCompLogic() {
        return compLogic;
    }

    public void setCompLogic(String compLogic) {
        this.compLogic = compLogic;
    }

    public String getcFunc() {
        return cFunc;
    }

    public void setcFunc(String cFunc) {
        this.cFunc = cFunc;
    }

    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Despite the List-style name this is a single String, returned exactly as stored with no
     * splitting.
     */
    public String getdFInfoList() {
        return dFInfoList;
    }

    public void setdFInfoList(String dFInfoList) {
        this.dFInfoList = dFInfoList;
    }

    public Long getqId() {
        return qId;
    }

    public void setqId(Long qId) {
        this.qId = qId;
    }

    public String getdFName() {
        return dFName;
    }

    public void setdFName(String dFName) {
        this.dFName = dFName;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getmRelTable() {
        return mRelTable;
    }

    public void setmRelTable(String mRelTable) {
        this.mRelTable = mRelTable;
    }

    public String getDimInfos() {
        return dimInfos;
    }

    public void setDimInfos(String dimInfos) {
        this.dimInfos = dimInfos;
    }

    public String getqName() {
        return qName;
    }

    public void setqName(String qName) {
        this.qName = qName;
    }

    public String getQuotaAtomDimenList() {
        return quotaAtomDimenList;
    }

    public void setQuotaAtomDimenList(String quotaAtomDimenList) {
        this.quotaAtomDimenList = quotaAtomDimenList;
    }

    public String getDataPeriodName() {
        return dataPeriodName;
    }

    public void setDataPeriodName(String dataPeriodName) {
        this.dataPeriodName = dataPeriodName;
    }

    public String getfComment() {
        return fComment;
    }

    public void setfComment(String fComment) {
        this.fComment = fComment;
    }
}
