/*
 * Serializable bean carrying the full detail of one atomic indicator: ids and names for the
 * indicator, theme, measure and its related table, the auto dimension, data periods, scope,
 * remark, cube flag, comparison logic, formula and accuracy. Data periods appear in three forms, a
 * single dFId and dFName pair, parallel dFIdList and dFNameList lists, and a dFInfoList of
 * QuotaDataPeriodInfo, and auto dimensions in two, the fId, fName, fType and fComment fields and
 * the quotaAutoDimInfos list. Each setter touches only its own field, so code that fills one form
 * must also fill any other form its readers use. It extends SwapReqPageBO like the query and
 * delete requests in this package.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.io.Serializable;
import java.util.List;

public class QuotaAtomInfoRspBo extends SwapReqPageBO implements Serializable {

    private Long qId;

    /**
     * mId is a Long here but a String in QuotaAtomBo, so copying between the two needs a
     * conversion either way.
     */
    private Long mId;

    private String qName;

    private Long themeId;

    private String themeName;

    private String fId; //自动维度id

    private String fName; //自动维度名称

    private String fType; //自动维度类型

    private String mName;//度量名称

    private String mRelTable;//度量相关表

    /**
     * dFIdList holds Long ids while the single dFId below is a String, so moving a value between
     * them needs a conversion.
     */
    private List<Long> dFIdList;//数据期间ID

    private List<String> dFNameList;//数据期间名称

    /**
     * Holds period data as QuotaDataPeriodInfo objects, kept apart from the two parallel lists
     * above.
     */
    private List<QuotaDataPeriodInfo> dFInfoList;

    private String dFId;//数据期间

    private String dFName;//数据期间名称

    private String fComment;//自动维度说明

    private String bisScope;//适用范围

    private String remark;//备注

    /**
     * measureName is a separate field from mName; each has its own accessors, and setting one
     * leaves the other unchanged.
     */
    private String measureName;

    /**
     * Declared without private, so classes in this package can read or replace the list directly,
     * bypassing the accessors.
     */
    List<QuotaAutoDimInfo> quotaAutoDimInfos;

    /**
     * 是否在cube中
     */
    private String isCube;

    /**
     * 比较方法
     */
    private String compLogic;
    /**
     * 计算公式
     */
    private String cFunc;
    /**
     * 口径
     */
    private Integer accuracy;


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

    /**
     * accuracy is a boxed Integer and stays null until set, so unboxing it to int throws
     * NullPointerException.
     */
    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by callers affect this bean; the
     * other list getters behave the same way.
     */
    public List<QuotaDataPeriodInfo> getdFInfoList() {
        return dFInfoList;
    }

    public void setdFInfoList(List<QuotaDataPeriodInfo> dFInfoList) {
        this.dFInfoList = dFInfoList;
    }

    public Long getqId() {
        return qId;
    }

    public void setqId(Long qId) {
        this.qId = qId;
    }

    public String getqName() {
        return qName;
    }

    public void setqName(String qName) {
        this.qName = qName;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    /**
     * fId, fName, fType and fComment describe one auto dimension, while quotaAutoDimInfos can hold
     * several; the two are set independently.
     */
    public String getfId() {
        return fId;
    }

    public void setfId(String fId) {
        this.fId = fId;
    }

    public String getfName() {
        return fName;
    }

    public void setfName(String fName) {
        this.fName = fName;
    }

    public String getfType() {
        return fType;
    }

    public void setfType(String fType) {
        this.fType = fType;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getmRelTable() {
        return mRelTable;
    }

    public void setmRelTable(String mRelTable) {
        this.mRelTable = mRelTable;
    }

    public List<Long> getdFIdList() {
        return dFIdList;
    }

    public void setdFIdList(List<Long> dFIdList) {
        this.dFIdList = dFIdList;
    }

    public List<String> getdFNameList() {
        return dFNameList;
    }

    public void setdFNameList(List<String> dFNameList) {
        this.dFNameList = dFNameList;
    }

    public String getdFId() {
        return dFId;
    }

    public void setdFId(String dFId) {
        this.dFId = dFId;
    }

    public String getdFName() {
        return dFName;
    }

    public void setdFName(String dFName) {
        this.dFName = dFName;
    }

    public String getfComment() {
        return fComment;
    }

    public void setfComment(String fComment) {
        this.fComment = fComment;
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

    public Long getmId() {
        return mId;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }

    public List<QuotaAutoDimInfo> getQuotaAutoDimInfos() {
        return quotaAutoDimInfos;
    }

    public void setQuotaAutoDimInfos(List<QuotaAutoDimInfo> quotaAutoDimInfos) {
        this.quotaAutoDimInfos = quotaAutoDimInfos;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
    }
}
