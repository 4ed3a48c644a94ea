/*
 * Mutable request holder that adds eleven fields to SwapReqPageBO, each with a plain getter and
 * setter that stores or returns the value with no checks, so any field may be null. Equality,
 * hashing and the text form are built from those eleven fields only, read through the getters in
 * declaration order; fields inherited from SwapReqPageBO play no part in any of them. hashCode
 * depends on mutable fields, so an instance changed after it is put into a hash-based set or map
 * can no longer be found there.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.util.List;

public class AddAppInfoReqBO extends SwapReqPageBO {

    private Long appId;
    private String aName;
    private Integer aType;
    private String aTitle;
    private String aRemark;
    private Integer isDupRem;
    /**
     * The list reference is kept exactly as passed in and is not copied, so later changes made by
     * the caller show up here and in equals and hashCode.
     */
    private List<Long> senceList;
    private String flag;
    private String roleId;
    private String typeTag;
    private String indexSName;

    public Long getAppId() {
        return appId;
    }

    public String getAName() {
        return aName;
    }

    public Integer getAType() {
        return aType;
    }

    public String getATitle() {
        return aTitle;
    }

    public String getARemark() {
        return aRemark;
    }

    public Integer getIsDupRem() {
        return isDupRem;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes elements changes this
     * object's state.
     */
    public List<Long> getSenceList() {
        return senceList;
    }

    public String getFlag() {
        return flag;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getTypeTag() {
        return typeTag;
    }

    public String getIndexSName() {
        return indexSName;
    }

    public void setAppId(final Long appId) {
        this.appId = appId;
    }

    public void setAName(final String aName) {
        this.aName = aName;
    }

    public void setAType(final Integer aType) {
        this.aType = aType;
    }

    public void setATitle(final String aTitle) {
        this.aTitle = aTitle;
    }

    public void setARemark(final String aRemark) {
        this.aRemark = aRemark;
    }

    public void setIsDupRem(final Integer isDupRem) {
        this.isDupRem = isDupRem;
    }

    public void setSenceList(final List<Long> senceList) {
        this.senceList = senceList;
    }

    public void setFlag(final String flag) {
        this.flag = flag;
    }

    public void setRoleId(final String roleId) {
        this.roleId = roleId;
    }

    public void setTypeTag(final String typeTag) {
        this.typeTag = typeTag;
    }

    public void setIndexSName(final String indexSName) {
        this.indexSName = indexSName;
    }

    /**
     * Compares the fields one by one with null-safe equality, where two nulls match and a null
     * never matches a non-null, and returns false at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof AddAppInfoReqBO)) return false;
        final AddAppInfoReqBO other = (AddAppInfoReqBO) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // can refuse to equal a plain AddAppInfoReqBO and equality stays symmetric in both
        // directions.
        if (!other.canEqual((Object) this)) return false;
        final Object this$appId = this.getAppId();
        final Object other$appId = other.getAppId();
        if (this$appId == null ? other$appId != null : !this$appId.equals(other$appId)) return false;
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
        final Object this$senceList = this.getSenceList();
        final Object other$senceList = other.getSenceList();
        // List equality checks the elements pairwise in order, so a senceList of [1, 2] does not
        // match one of [2, 1].
        if (this$senceList == null ? other$senceList != null : !this$senceList.equals(other$senceList)) return false;
        final Object this$flag = this.getFlag();
        final Object other$flag = other.getFlag();
        if (this$flag == null ? other$flag != null : !this$flag.equals(other$flag)) return false;
        final Object this$roleId = this.getRoleId();
        final Object other$roleId = other.getRoleId();
        if (this$roleId == null ? other$roleId != null : !this$roleId.equals(other$roleId)) return false;
        final Object this$typeTag = this.getTypeTag();
        final Object other$typeTag = other.getTypeTag();
        if (this$typeTag == null ? other$typeTag != null : !this$typeTag.equals(other$typeTag)) return false;
        final Object this$indexSName = this.getIndexSName();
        final Object other$indexSName = other.getIndexSName();
        if (this$indexSName == null ? other$indexSName != null : !this$indexSName.equals(other$indexSName))
            return false;
        return true;
    }

    /**
     * Accepts this class and any subclass; a subclass that overrides this narrows which objects
     * equals will accept.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AddAppInfoReqBO;
    }

    /**
     * Folds each field into a running int as result * 59 + field hash, using 43 for a null field;
     * for example a null appId gives 1 * 59 + 43 = 102, and a null aName then gives 102 * 59 + 43
     * = 6061. The int arithmetic wraps silently on overflow, and objects that are equal produce
     * the same hash because both methods read the same eleven fields.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $appId = this.getAppId();
        result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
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
        final Object $senceList = this.getSenceList();
        result = result * PRIME + ($senceList == null ? 43 : $senceList.hashCode());
        final Object $flag = this.getFlag();
        result = result * PRIME + ($flag == null ? 43 : $flag.hashCode());
        final Object $roleId = this.getRoleId();
        result = result * PRIME + ($roleId == null ? 43 : $roleId.hashCode());
        final Object $typeTag = this.getTypeTag();
        result = result * PRIME + ($typeTag == null ? 43 : $typeTag.hashCode());
        final Object $indexSName = this.getIndexSName();
        result = result * PRIME + ($indexSName == null ? 43 : $indexSName.hashCode());
        return result;
    }

    /**
     * Builds the text by string concatenation, so null fields print as "null" and senceList prints
     * through the list's own toString; inherited fields are left out.
     */
    @Override
    public String toString() {
        return "AddAppInfoReqBO(appId=" + this.getAppId() + ", aName=" + this.getAName() + ", aType=" + this.getAType() + ", aTitle=" + this.getATitle() + ", aRemark=" + this.getARemark() + ", isDupRem=" + this.getIsDupRem() + ", senceList=" + this.getSenceList() + ", flag=" + this.getFlag() + ", roleId=" + this.getRoleId() + ", typeTag=" + this.getTypeTag() + ", indexSName=" + this.getIndexSName() + ")";
    }
}
