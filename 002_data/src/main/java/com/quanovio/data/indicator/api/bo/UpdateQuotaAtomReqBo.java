/*
 * Request for modifying an indicator atom, carrying its identifiers, theme, scope, calculation
 * settings and field information on top of the paging fields from SwapReqPageBO. It only stores
 * values through getters and setters and does no parsing or checking, so callers must interpret
 * the string fields themselves.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.io.Serializable;

/**
 *  指标原子的修改
 */
public class UpdateQuotaAtomReqBo extends SwapReqPageBO implements Serializable {
    /**
     * The class is Serializable but declares no serialVersionUID, so the JVM derives one from the
     * class shape; adding or removing a field changes it, and previously serialized forms then no
     * longer deserialize.
     */
    private String dFId;

    private Long qId;

    private Long themeId;

    private String bisScope;

    private String remark;

    /**
     * Holds dimension data as one String rather than a list; any delimiter or encoding is decided
     * by the code that produces and reads it.
     */
    private String quotaAtomDimenList;

    /**
     * A String rather than a boolean, so any flag value passes through unchecked.
     */
    private String isCube;

    private String fName;

    private String mRelTable;

    private String qName;

    private String fComment;

    private String dFInfoList;

    private String compLogic;

    private  String cFunc;

    /**
     * Wrapper Integer, so it stays null when the request leaves it out, and callers that unbox it
     * must check for null first.
     */
    private  Integer accuracy;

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

    public String getqName() {
        return qName;
    }

    public void setqName(String qName) {
        this.qName = qName;
    }

    public String getfComment() {
        return fComment;
    }

    public void setfComment(String fComment) {
        this.fComment = fComment;
    }

    public String getdFInfoList() {
        return dFInfoList;
    }

    public void setdFInfoList(String dFInfoList) {
        this.dFInfoList = dFInfoList;
    }

    public String getIsCube() {
        return isCube;
    }

    public void setIsCube(String isCube) {
        this.isCube = isCube;
    }

    public String getdFId() {
        return dFId;
    }

    public void setdFId(String dFId) {
        this.dFId = dFId;
    }

    public Long getqId() {
        return qId;
    }

    public void setqId(Long qId) {
        this.qId = qId;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getBisScope() {
        return bisScope;
    }

    public void setBisScope(String bisScope) {
        this.bisScope = bisScope;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getQuotaAtomDimenList() {
        return quotaAtomDimenList;
    }

    public void setQuotaAtomDimenList(String quotaAtomDimenList) {
        this.quotaAtomDimenList = quotaAtomDimenList;
    }
}
