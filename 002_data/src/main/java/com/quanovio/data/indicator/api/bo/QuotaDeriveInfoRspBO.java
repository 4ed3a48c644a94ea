/*
 * Serializable holder for the details of one derived indicator: ids and names, caliber logic and
 * filter conditions, accuracy, operator and timestamps, and lists of dimension ids, dimension
 * names and QuotaAutoDimInfo entries. Each field has a plain getter and setter pair with no
 * checks, copying or defaults, so every field starts as null and later holds whatever reference
 * was last passed in. Lists and dates handed to setters are kept by reference, so a caller that
 * changes them afterwards changes this object too. toString prints most of the fields for logging.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class QuotaDeriveInfoRspBO implements Serializable {
    /**
     * Boxed Long, so it stays null until setqId is called, rather than defaulting to 0 as a
     * primitive would.
     */
    private Long qId;

    /**
     * 指标名称
     */
    private String qName;

    /**
     * 业务口径英文名
     */
    private String cName;

    /**
     * 所属指标模型名称
     */
    private String qmName;

    /**
     * 所属主题ID
     */
    private Long themeId;

    /**
     * 所属主题名称
     */
    private String themeName;
    /**
     * 指标模型ID
     */
    private Long mId;
    /**
     * 所属原子指标ID
     */
    private Long aQId;

    /**
     * 业务口径ID
     */
    private Long pId;

    /**
     * 业务口径名称
     */
    private String pName;

    /**
     * 指标逻辑
     */
    private String pExpression;


    /**
     * 可比性指标口径
     */
    private String compLogic;

    /**
     * 指标口径加工模型
     */
    private String cFunc;

    /**
     * 结果精度
     */
    private Integer accuracy;

    /**
     * 适用业务范围
     */
    private String bisScope;

    /**
     * 备注
     */
    private String remark;

    /**
     *创建or修改人ID（创建操作人id）
     */
    private String operId;

    /**
     *创建or修改人姓名（创建操作人姓名）
     */
    private String operName;
    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * 过滤条件
     */
    private String fConditions;

    /**
     * Kept beside dFNameList, but nothing here ties their lengths or order together, so any code
     * that pairs ids with names by index must keep the two lists matched itself.
     */
    private List<Long> dFIdList;

    /**
     * 所属维度名称
     */
    private List<String> dFNameList;


    /**
     * Stored exactly as handed in; in toString its elements print through QuotaAutoDimInfo's own
     * toString.
     */
    private List<QuotaAutoDimInfo> dimenList;

    /**
     * 口径内容
     */
    private String cContent;

    /**
     * 英文名
     */
    private String cAlias;

    /**
     * 中文名
     */
    private String cAliasName;

    /**
     * 数据模型ID
     */
    private Long dFId;

    /**
     * The lowercase letter after get keeps the JavaBeans property name equal to the field name
     * cName; spelling it getCName would expose a property named CName instead. The same pattern
     * holds for the other get and set pairs with a one-letter prefix, so renaming any of them
     * changes the name that bean tools see.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public String getcContent() {
        return cContent;
    }

    public void setcContent(String cContent) {
        this.cContent = cContent;
    }

    public String getcAlias() {
        return cAlias;
    }

    public void setcAlias(String cAlias) {
        this.cAlias = cAlias;
    }

    /**
     * A single Long, separate from dFIdList; setting one never updates the other.
     */
    public Long getdFId() {
        return dFId;
    }

    public void setdFId(Long dFId) {
        this.dFId = dFId;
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

    public String getQmName() {
        return qmName;
    }

    public void setQmName(String qmName) {
        this.qmName = qmName;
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

    public Long getmId() {
        return mId;
    }

    public void setmId(Long mId) {
        this.mId = mId;
    }

    public Long getaQId() {
        return aQId;
    }

    public void setaQId(Long aQId) {
        this.aQId = aQId;
    }

    public Long getpId() {
        return pId;
    }

    public void setpId(Long pId) {
        this.pId = pId;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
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
     * Boxed Integer, so null means unset; no range check is made on the value.
     */
    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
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

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    /**
     * Returns the stored Date itself, and Date is mutable, so a caller that changes it also
     * changes this object.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getfConditions() {
        return fConditions;
    }

    public void setfConditions(String fConditions) {
        this.fConditions = fConditions;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it show up in this object.
     */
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

    public List<QuotaAutoDimInfo> getDimenList() {
        return dimenList;
    }

    public void setDimenList(List<QuotaAutoDimInfo> dimenList) {
        this.dimenList = dimenList;
    }

    public String getpExpression() {
        return pExpression;
    }

    public void setpExpression(String pExpression) {
        this.pExpression = pExpression;
    }

    public String getcAliasName() {
        return cAliasName;
    }

    public void setcAliasName(String cAliasName) {
        this.cAliasName = cAliasName;
    }

    /**
     * Built by string concatenation, so null fields print as null and dates print through
     * Date.toString. cName, cContent, cAlias, cAliasName and dFId are not part of the text, so
     * they never appear in logs built from it.
     */
    @Override
    public String toString() {
        return "QuotaDeriveInfoRspBO{" +
                "qId=" + qId +
                ", qName='" + qName + '\'' +
                ", qmName='" + qmName + '\'' +
                ", themeId=" + themeId +
                ", themeName='" + themeName + '\'' +
                ", mId=" + mId +
                ", aQId=" + aQId +
                ", pId=" + pId +
                ", pName='" + pName + '\'' +
                ", pExpression='" + pExpression + '\'' +
                ", compLogic='" + compLogic + '\'' +
                ", cFunc='" + cFunc + '\'' +
                ", accuracy=" + accuracy +
                ", bisScope='" + bisScope + '\'' +
                ", remark='" + remark + '\'' +
                ", operId='" + operId + '\'' +
                ", operName='" + operName + '\'' +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", fConditions='" + fConditions + '\'' +
                ", dFIdList=" + dFIdList +
                ", dFNameList=" + dFNameList +
                ", dimenList=" + dimenList +
                '}';
    }
}
