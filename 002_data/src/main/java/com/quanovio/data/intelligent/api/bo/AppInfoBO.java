/*
 * Mutable holder for one app-info record with fourteen fields, each with a plain getter and setter
 * that store and return values without checks or copies. Compared with AddAppInfoReqBO, aType and
 * isDupRem are Byte rather than Integer, and senceList holds SenceInfoBO objects rather than Long
 * ids, so moving values between the two types needs a conversion. equals, hashCode and toString
 * read every field through the getters in declaration order, including the primitive labelCount.
 * The class extends only Object, so no inherited state is left out of the comparison.
 */
package com.quanovio.data.intelligent.api.bo;

import java.util.Date;
import java.util.List;

public class AppInfoBO {
    private Long appId;
    private Long senceId;

    private String aName;
    private Byte aType;
    private String aTitle;
    private String aRemark;
    private Byte isDupRem;
    private String operId;
    private String operName;
    /**
     * Date objects are stored and returned by reference, so a caller that changes one, for example
     * with setTime, also changes this object and its hash.
     */
    private Date createTime;
    private Date updateTime;
    /**
     * A primitive int, so it is never null and starts at 0 on a new instance; equals and hashCode
     * use it by value instead of going through the null checks used for the other fields.
     */
    private int labelCount;
    private String sence;

    /**
     * Equality for this list compares the elements in order using their own equals, so the result
     * for this field depends on how SenceInfoBO defines equality.
     */
    private List<SenceInfoBO> senceList;

    public Long getAppId() {
        return appId;
    }

    public Long getSenceId() {
        return senceId;
    }

    public String getAName() {
        return aName;
    }

    public Byte getAType() {
        return aType;
    }

    public String getATitle() {
        return aTitle;
    }

    public String getARemark() {
        return aRemark;
    }

    public Byte getIsDupRem() {
        return isDupRem;
    }

    public String getOperId() {
        return operId;
    }

    public String getOperName() {
        return operName;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public String getSence() {
        return sence;
    }

    public List<SenceInfoBO> getSenceList() {
        return senceList;
    }

    public void setAppId(final Long appId) {
        this.appId = appId;
    }

    public void setSenceId(final Long senceId) {
        this.senceId = senceId;
    }

    public void setAName(final String aName) {
        this.aName = aName;
    }

    public void setAType(final Byte aType) {
        this.aType = aType;
    }

    public void setATitle(final String aTitle) {
        this.aTitle = aTitle;
    }

    public void setARemark(final String aRemark) {
        this.aRemark = aRemark;
    }

    public void setIsDupRem(final Byte isDupRem) {
        this.isDupRem = isDupRem;
    }

    public void setOperId(final String operId) {
        this.operId = operId;
    }

    public void setOperName(final String operName) {
        this.operName = operName;
    }

    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setLabelCount(final int labelCount) {
        this.labelCount = labelCount;
    }

    public void setSence(final String sence) {
        this.sence = sence;
    }

    public void setSenceList(final List<SenceInfoBO> senceList) {
        this.senceList = senceList;
    }

    /**
     * Compares the fields one by one with null-safe equality, where two nulls match and a null
     * never matches a non-null, and returns false at the first difference found.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AppInfoBO)) return false;
        final AppInfoBO other = (AppInfoBO) o;
        // Lets the other object refuse the match through its own canEqual, which keeps equality
        // symmetric when a subclass narrows canEqual.
        if (!other.canEqual((Object) this)) return false;
        final Object this$appId = this.getAppId();
        final Object other$appId = other.getAppId();
        if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) return false;
        final Object this$senceId = this.getSenceId();
        final Object other$senceId = other.getSenceId();
        if (this$senceId == null ? other$senceId != null : !this$senceId.equals(other$senceId)) return false;
        final Object this$aName = this.getAName();
        final Object other$aName = other.getAName();
        if (this$aName == null ? other$aName != null : !this$aName.equals(other$aName)) return false;
        final Object this$aType = this.getAType();
        final Object other$aType = other.getAType();
        if (this$aType == null ? other$aType != null : !this$aType.equals(other$aType)) return false;
        final Object this$aTitle = this.getATitle();
        final Object other$aTitle = other.getATitle();
        if (this$aTitle == null ? other$aTitle != null : !this$aTitle.equals(other$aTitle)) return false;
        final Object this$aRemark = this.getARemark();
        final Object other$aRemark = other.getARemark();
        if (this$aRemark == null ? other$aRemark != null : !this$aRemark.equals(other$aRemark)) return false;
        final Object this$isDupRem = this.getIsDupRem();
        final Object other$isDupRem = other.getIsDupRem();
        if (this$isDupRem == null ? other$isDupRem != null : !this$isDupRem.equals(other$isDupRem)) return false;
        final Object this$operId = this.getOperId();
        final Object other$operId = other.getOperId();
        if (this$operId == null ? other$operId != null : !this$operId.equals(other$operId)) return false;
        final Object this$operName = this.getOperName();
        final Object other$operName = other.getOperName();
        if (this$operName == null ? other$operName != null : !this$operName.equals(other$operName)) return false;
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        // Date equality compares millisecond time values, so two separate Date objects for the
        // same instant count as equal.
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
            return false;
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime))
            return false;
        // Compared directly with != because an int cannot be null.
        if (this.getLabelCount() != other.getLabelCount()) return false;
        final Object this$sence = this.getSence();
        final Object other$sence = other.getSence();
        if (this$sence == null ? other$sence != null : !this$sence.equals(other$sence)) return false;
        final Object this$senceList = this.getSenceList();
        final Object other$senceList = other.getSenceList();
        if (this$senceList == null ? other$senceList != null : !this$senceList.equals(other$senceList)) return false;
        return true;
    }

    /**
     * Accepts this class and any subclass; overriding it in a subclass narrows what equals will
     * accept.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AppInfoBO;
    }

    /**
     * Folds each field into a running int as result * 59 + field hash, using 43 for a null field;
     * for example a null appId gives 1 * 59 + 43 = 102, and a null senceId then gives 102 * 59 +
     * 43 = 6061. The int arithmetic wraps silently on overflow.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $appId = this.getAppId();
        result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
        final Object $senceId = this.getSenceId();
        result = result * PRIME + ($senceId == null ? 43 : $senceId.hashCode());
        final Object $aName = this.getAName();
        result = result * PRIME + ($aName == null ? 43 : $aName.hashCode());
        final Object $aType = this.getAType();
        result = result * PRIME + ($aType == null ? 43 : $aType.hashCode());
        final Object $aTitle = this.getATitle();
        result = result * PRIME + ($aTitle == null ? 43 : $aTitle.hashCode());
        final Object $aRemark = this.getARemark();
        result = result * PRIME + ($aRemark == null ? 43 : $aRemark.hashCode());
        final Object $isDupRem = this.getIsDupRem();
        result = result * PRIME + ($isDupRem == null ? 43 : $isDupRem.hashCode());
        final Object $operId = this.getOperId();
        result = result * PRIME + ($operId == null ? 43 : $operId.hashCode());
        final Object $operName = this.getOperName();
        result = result * PRIME + ($operName == null ? 43 : $operName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * PRIME + ($updateTime == null ? 43 : $updateTime.hashCode());
        // Adds labelCount as its own value, so a count of 5 adds 5 at this step where a null
        // object field would add 43.
        result = result * PRIME + this.getLabelCount();
        final Object $sence = this.getSence();
        result = result * PRIME + ($sence == null ? 43 : $sence.hashCode());
        final Object $senceList = this.getSenceList();
        result = result * PRIME + ($senceList == null ? 43 : $senceList.hashCode());
        return result;
    }

    /**
     * Builds the text by concatenation, so null fields print as "null", the Date fields print in
     * Date's default toString form, and senceList prints each element through SenceInfoBO's
     * toString.
     */
    @Override
    public String toString() {
        return "AppInfoBO(appId=" + this.getAppId() + ", senceId=" + this.getSenceId() + ", aName=" + this.getAName() + ", aType=" + this.getAType() + ", aTitle=" + this.getATitle() + ", aRemark=" + this.getARemark() + ", isDupRem=" + this.getIsDupRem() + ", operId=" + this.getOperId() + ", operName=" + this.getOperName() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", labelCount=" + this.getLabelCount() + ", sence=" + this.getSence() + ", senceList=" + this.getSenceList() + ")";
    }
}
