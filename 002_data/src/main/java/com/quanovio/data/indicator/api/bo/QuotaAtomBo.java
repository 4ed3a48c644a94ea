/*
 * Serializable bean describing one atomic indicator row: its qId and name, the theme and measure
 * it belongs to, the aggregation cName, the auto-dimension and data-period ids, scope, remark,
 * cube flag, comparison logic, formula and accuracy. It is the row type of the
 * QuotaAtomQryPageListRspBO page. All state sits in private fields reached through hand-written
 * getters and setters with no validation or defaults, so every field stays null until set.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * mId is a String here but a Long in QuotaAtomInfoRspBo, so copying between the two needs a
 * conversion; qId, themeId and dFId have the same types in both.
 */
public class QuotaAtomBo implements Serializable {

    /**
     * 指标ID
     */
    private Long qId;
    /**
     * 指标名称
     */
    private String qName;
    /**
     * 指标说明
     */
    private String comment;
    /**
     * 度量名称
     */
    private String mName;
    /**
     * 主题名称
     */
    private String themeName;
    /**
     * 聚合函数
     */
    private String cName;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 主题id
     */
    private Long themeId;
    /**
     * 度量id
     */
    private String mId;
    /**
     * 自动维度id
     */
    private String qFId;
    /**
     * 数据期间id
     */
    private String dFId;
    /**
     * 适用范围
     */
    private String bisScope;
    /**
     * 备注
     */
    private String remark;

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

    /**
     * isCube is held as a String rather than a Boolean, so callers compare its text; nothing here
     * limits which values it may take.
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

    /**
     * Accessors such as getcFunc keep the lowercase letter after get, so JavaBeans
     * decapitalization yields property names equal to the fields, e.g. cFunc; a getCFunc form
     * would yield the property CFunc instead.
     */
    public String getcFunc() {
        return cFunc;
    }

    public void setcFunc(String cFunc) {
        this.cFunc = cFunc;
    }

    /**
     * accuracy is a boxed Integer, so unboxing it to int throws NullPointerException while it is
     * unset.
     */
    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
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

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    /**
     * Returns the stored Date object itself, so changing it through the returned reference also
     * changes this bean.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later edits to that object show up
     * here.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getqFId() {
        return qFId;
    }

    public void setqFId(String qFId) {
        this.qFId = qFId;
    }

    public String getdFId() {
        return dFId;
    }

    public void setdFId(String dFId) {
        this.dFId = dFId;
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

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
