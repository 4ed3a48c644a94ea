/*
 * Carries one derived indicator between layers as a Serializable JavaBean with hand-written
 * accessors. Besides its own identity, it holds names resolved from related records (theme,
 * management entry, composite alias). It also holds links to the indicator it is computed from
 * (aQId) and to the composite that produced it (pId). It has no validation or derived logic: each
 * setter stores its argument as is, and each getter returns the stored reference. usedNum and
 * publishNum are primitives, so a fresh instance reads as 0 (not reused, not published) rather
 * than null.
 */
package com.quanovio.data.indicator.api.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * 派生指标 （复用模板和复合模板指标）
 */
public class QuotaDeriveBO implements Serializable {

    /**
     * 指标主键ID
     */
    private Long qId;

    /**
     * 指标名称
     */
    private String qName;
    /**
     * 复合指标别名
     */
    private String cName;
    /**
     * 指标管理名称
     */
    private String qmName;

    /**
     * 主题ID
     */
    private Long themeId;

    /**
     * 主题名称
     */
    private String themeName;
    /**
     * 指标管理Id
     */
    private Long mId;

    /**
     * 派生指标的计算依赖指标，记录上一层指标的ID
     */
    private Long aQId;

    /**
     * 该派生指标由复合指标而来，记录复合指标的主键ID
     */
    private Long pId;

    /**
     * 计算逻辑
     */
    private String compLogic;

    /**
     * 汇总函数
     */
    private String cFunc;

    /**
     * 数据精度
     */
    private Integer accuracy;

    /**
     * 业务口径
     */
    private String bisScope;

    /**
     * "备注"
     */
    private String remark;

    /**
     * 创建人Id
     */
    private String operId;

    /**
     * 创建人
     */
    private String operName;

    /**
     * 发布时间
     */
    private Date createTime;

    /**
     * 修改时间
     */
    private Date updateTime;
    /**
     * 筛选周期
     */
    private String fConditions;

    /**
     * 是否基于该指标创建为新指标
     * 0否，1是
     */
    private int usedNum;

    /**
     * 当前指标发布状态 0未发布，1已发布
     */
    private int publishNum;

    /**
     * Unlike usedNum and publishNum, this is a String, so an unset value reads as null rather than
     * 0.
     */
    private String isCube;
    /**
     * （复合）筛选对应的维度
     */
    private Long dFId;
    /**
     * A fixed version ID keeps earlier serialized instances readable after compatible field
     * changes. Changing it makes those instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A lower-case letter after get keeps the JavaBeans property name as cName. Introspector would
     * expose getCName as CName, which matters to anything that maps properties by name.
     */
    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public Long getdFId() {
        return dFId;
    }

    public void setdFId(Long dFId) {
        this.dFId = dFId;
    }

    public String getIsCube() {
        return isCube;
    }

    public void setIsCube(String isCube) {
        this.isCube = isCube;
    }

    /**
     * Returns 0 for an instance whose publish state was never set, the same as an explicit "not
     * published".
     */
    public int getPublishNum() {
        return publishNum;
    }

    public void setPublishNum(int publishNum) {
        this.publishNum = publishNum;
    }

    /**
     * getqId rather than getQId keeps the introspected property name qId. Callers that bind by
     * name rely on this exact spelling.
     */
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
     * Integer, not int, so an unset precision stays null and callers must tell it apart from 0
     * decimal places.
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

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The reference is stored without a copy, so later changes to the caller's Date object show
     * through this bean. The same holds for setUpdateTime.
     */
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

    public Long getThemeId() {
        return themeId;
    }

    public void setThemeId(Long themeId) {
        this.themeId = themeId;
    }

    public String getQmName() {
        return qmName;
    }

    public void setQmName(String qmName) {
        this.qmName = qmName;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    /**
     * Like publishNum, this is never null: an unset value reads as 0, which the field's note
     * defines as "not reused".
     */
    public int getUsedNum() {
        return usedNum;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    /**
     * Builds the text by concatenation in declaration order up to fConditions. cName, usedNum,
     * publishNum, isCube and dFId do not appear, so any new field must be added here by hand to
     * show up.
     */
    @Override
    public String toString() {
        // Null fields print as the word null, and string fields are wrapped in single quotes, e.g.
        // qName='x' or qName='null'.
        return "QuotaDeriveBO{" +
                "qId=" + qId +
                ", qName='" + qName + '\'' +
                ", qmName='" + qmName + '\'' +
                ", themeId=" + themeId +
                ", themeName='" + themeName + '\'' +
                ", mId=" + mId +
                ", aQId=" + aQId +
                ", pId=" + pId +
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
                '}';
    }
}
