/*
 * Holds label request data on top of the fields inherited from SwapReqPageBO, as private fields
 * with plain getters and setters and no validation. Unlike the detail response it has no themeName
 * or status, but adds a primitive float lWeight, a Long array senceList and roleId, and its
 * overTime is a primitive int that starts at 0 rather than null. equals, hashCode and toString
 * walk the fields declared here in one fixed order, with array-aware and float-aware steps so that
 * equal requests hash alike.
 */
package com.quanovio.data.intelligent.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import java.util.Arrays;
import java.util.Date;

/**
 * equals, hashCode and toString below read only the fields declared in this class, not those
 * inherited from SwapReqPageBO.
 */
public class LabelInfoReqBO extends SwapReqPageBO {
    private Long labelId;
    private Long senceId;
    private String labelName;
    private String labelCode;
    private Long themeId;
    private String bisScope;
    private String remark;
    private Byte useRole;
    private String roleName;
    private String operId;
    private String operName;
    private Date createTime;
    private Date updateTime;
    private String lSql;
    /**
     * Primitive float, so a weight that is never set reads as 0.0f; equals and hashCode handle it
     * through Float bit rules rather than Object.equals.
     */
    private float lWeight;
    /**
     * The setter stores the caller's array itself and the getter hands that same array back, so
     * changing its elements later changes the equals and hashCode results.
     */
    private Long[] senceList;
    //任务周期
    private String taskCycle;
    //执行间隔
    private String intervalCycle;
    //crontab表达式
    private String crontabExpression;
    //超时时间
    private int overTime;
    /**
     * Compared and hashed after every other field declared here.
     */
    private String roleId;

    public Long getLabelId() {
        return labelId;
    }

    public Long getSenceId() {
        return senceId;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public Long getThemeId() {
        return themeId;
    }

    public String getBisScope() {
        return bisScope;
    }

    public String getRemark() {
        return remark;
    }

    public Byte getUseRole() {
        return useRole;
    }

    public String getRoleName() {
        return roleName;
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

    public String getLSql() {
        return lSql;
    }

    public float getLWeight() {
        return lWeight;
    }

    public Long[] getSenceList() {
        return senceList;
    }

    public String getTaskCycle() {
        return taskCycle;
    }

    public String getIntervalCycle() {
        return intervalCycle;
    }

    public String getCrontabExpression() {
        return crontabExpression;
    }

    public int getOverTime() {
        return overTime;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setLabelId(final Long labelId) {
        this.labelId = labelId;
    }

    public void setSenceId(final Long senceId) {
        this.senceId = senceId;
    }

    public void setLabelName(final String labelName) {
        this.labelName = labelName;
    }

    public void setLabelCode(final String labelCode) {
        this.labelCode = labelCode;
    }

    public void setThemeId(final Long themeId) {
        this.themeId = themeId;
    }

    public void setBisScope(final String bisScope) {
        this.bisScope = bisScope;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setUseRole(final Byte useRole) {
        this.useRole = useRole;
    }

    public void setRoleName(final String roleName) {
        this.roleName = roleName;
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

    public void setLSql(final String lSql) {
        this.lSql = lSql;
    }

    public void setLWeight(final float lWeight) {
        this.lWeight = lWeight;
    }

    public void setSenceList(final Long[] senceList) {
        this.senceList = senceList;
    }

    public void setTaskCycle(final String taskCycle) {
        this.taskCycle = taskCycle;
    }

    public void setIntervalCycle(final String intervalCycle) {
        this.intervalCycle = intervalCycle;
    }

    public void setCrontabExpression(final String crontabExpression) {
        this.crontabExpression = crontabExpression;
    }

    /**
     * Accepts any int, zero and negatives included; no range check is made in this class.
     */
    public void setOverTime(final int overTime) {
        this.overTime = overTime;
    }

    public void setRoleId(final String roleId) {
        this.roleId = roleId;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LabelInfoReqBO)) {
            return false;
        }
        final LabelInfoReqBO other = (LabelInfoReqBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$labelId = this.getLabelId();
        final Object other$labelId = other.getLabelId();
        // Null-safe test used for each object field: two nulls match, null against a value fails,
        // and otherwise the field's own equals decides.
        if (this$labelId == null ? other$labelId != null : !this$labelId.equals(other$labelId)) {
            return false;
        }
        final Object this$senceId = this.getSenceId();
        final Object other$senceId = other.getSenceId();
        if (this$senceId == null ? other$senceId != null : !this$senceId.equals(other$senceId)) {
            return false;
        }
        final Object this$labelName = this.getLabelName();
        final Object other$labelName = other.getLabelName();
        if (this$labelName == null ? other$labelName != null : !this$labelName.equals(other$labelName)) {
            return false;
        }
        final Object this$labelCode = this.getLabelCode();
        final Object other$labelCode = other.getLabelCode();
        if (this$labelCode == null ? other$labelCode != null : !this$labelCode.equals(other$labelCode)) {
            return false;
        }
        final Object this$themeId = this.getThemeId();
        final Object other$themeId = other.getThemeId();
        if (this$themeId == null ? other$themeId != null : !this$themeId.equals(other$themeId)) {
            return false;
        }
        final Object this$bisScope = this.getBisScope();
        final Object other$bisScope = other.getBisScope();
        if (this$bisScope == null ? other$bisScope != null : !this$bisScope.equals(other$bisScope)) {
            return false;
        }
        final Object this$remark = this.getRemark();
        final Object other$remark = other.getRemark();
        if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) {
            return false;
        }
        final Object this$useRole = this.getUseRole();
        final Object other$useRole = other.getUseRole();
        if (this$useRole == null ? other$useRole != null : !this$useRole.equals(other$useRole)) {
            return false;
        }
        final Object this$roleName = this.getRoleName();
        final Object other$roleName = other.getRoleName();
        if (this$roleName == null ? other$roleName != null : !this$roleName.equals(other$roleName)) {
            return false;
        }
        final Object this$operId = this.getOperId();
        final Object other$operId = other.getOperId();
        if (this$operId == null ? other$operId != null : !this$operId.equals(other$operId)) {
            return false;
        }
        final Object this$operName = this.getOperName();
        final Object other$operName = other.getOperName();
        if (this$operName == null ? other$operName != null : !this$operName.equals(other$operName)) {
            return false;
        }
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime)) {
            return false;
        }
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        if (this$updateTime == null ? other$updateTime != null : !this$updateTime.equals(other$updateTime)) {
            return false;
        }
        final Object this$lSql = this.getLSql();
        final Object other$lSql = other.getLSql();
        if (this$lSql == null ? other$lSql != null : !this$lSql.equals(other$lSql)) {
            return false;
        }
        // Float.compare treats two NaN weights as equal and 0.0f and -0.0f as different, matching
        // floatToIntBits in hashCode; a plain == would break both of those rules.
        if (Float.compare(this.getLWeight(), other.getLWeight()) != 0) {
            return false;
        }
        // Compares the arrays element by element: two null arrays match, a null array against an
        // empty one does not, and {1L, 2L} matches a separate {1L, 2L} but not {2L, 1L}.
        if (!Arrays.deepEquals(this.getSenceList(), other.getSenceList())) {
            return false;
        }
        final Object this$taskCycle = this.getTaskCycle();
        final Object other$taskCycle = other.getTaskCycle();
        if (this$taskCycle == null ? other$taskCycle != null : !this$taskCycle.equals(other$taskCycle)) {
            return false;
        }
        final Object this$intervalCycle = this.getIntervalCycle();
        final Object other$intervalCycle = other.getIntervalCycle();
        if (this$intervalCycle == null ? other$intervalCycle != null : !this$intervalCycle.equals(other$intervalCycle)) {
            return false;
        }
        final Object this$crontabExpression = this.getCrontabExpression();
        final Object other$crontabExpression = other.getCrontabExpression();
        if (this$crontabExpression == null ? other$crontabExpression != null : !this$crontabExpression.equals(other$crontabExpression)) {
            return false;
        }
        // overTime is primitive, so == compares the values directly and there is no null case to
        // handle.
        if (this.getOverTime() != other.getOverTime()) {
            return false;
        }
        final Object this$roleId = this.getRoleId();
        final Object other$roleId = other.getRoleId();
        if (this$roleId == null ? other$roleId != null : !this$roleId.equals(other$roleId)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true for this class and its subclasses; equals calls it on the other object so that
     * both sides must agree.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LabelInfoReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $labelId = this.getLabelId();
        result = result * 59 + (($labelId == null) ? 43 : $labelId.hashCode());
        final Object $senceId = this.getSenceId();
        result = result * 59 + (($senceId == null) ? 43 : $senceId.hashCode());
        final Object $labelName = this.getLabelName();
        result = result * 59 + (($labelName == null) ? 43 : $labelName.hashCode());
        final Object $labelCode = this.getLabelCode();
        result = result * 59 + (($labelCode == null) ? 43 : $labelCode.hashCode());
        final Object $themeId = this.getThemeId();
        result = result * 59 + (($themeId == null) ? 43 : $themeId.hashCode());
        final Object $bisScope = this.getBisScope();
        result = result * 59 + (($bisScope == null) ? 43 : $bisScope.hashCode());
        final Object $remark = this.getRemark();
        result = result * 59 + (($remark == null) ? 43 : $remark.hashCode());
        final Object $useRole = this.getUseRole();
        result = result * 59 + (($useRole == null) ? 43 : $useRole.hashCode());
        final Object $roleName = this.getRoleName();
        result = result * 59 + (($roleName == null) ? 43 : $roleName.hashCode());
        final Object $operId = this.getOperId();
        result = result * 59 + (($operId == null) ? 43 : $operId.hashCode());
        final Object $operName = this.getOperName();
        result = result * 59 + (($operName == null) ? 43 : $operName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * 59 + (($updateTime == null) ? 43 : $updateTime.hashCode());
        final Object $lSql = this.getLSql();
        result = result * 59 + (($lSql == null) ? 43 : $lSql.hashCode());
        // Example: a weight of 0.0f adds 0, while -0.0f adds the bit pattern Integer.MIN_VALUE, in
        // line with Float.compare treating the two as different.
        result = result * 59 + Float.floatToIntBits(this.getLWeight());
        // Example: for senceList {1L, 2L} deepHashCode starts at 1, then 31*1+1 = 32, then 31*32+2
        // = 994, so two arrays with the same elements in the same order add the same amount.
        result = result * 59 + Arrays.deepHashCode(this.getSenceList());
        final Object $taskCycle = this.getTaskCycle();
        result = result * 59 + (($taskCycle == null) ? 43 : $taskCycle.hashCode());
        final Object $intervalCycle = this.getIntervalCycle();
        result = result * 59 + (($intervalCycle == null) ? 43 : $intervalCycle.hashCode());
        final Object $crontabExpression = this.getCrontabExpression();
        result = result * 59 + (($crontabExpression == null) ? 43 : $crontabExpression.hashCode());
        // Adds overTime as it is, so a value never set and an explicit 0 hash the same, just as
        // they compare equal.
        result = result * 59 + this.getOverTime();
        final Object $roleId = this.getRoleId();
        result = result * 59 + (($roleId == null) ? 43 : $roleId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Arrays.deepToString prints senceList by its elements, such as [1, 2], or as null,
        // instead of the array's identity string.
        return "LabelInfoReqBO(labelId=" + this.getLabelId() + ", senceId=" + this.getSenceId() + ", labelName=" + this.getLabelName() + ", labelCode=" + this.getLabelCode() + ", themeId=" + this.getThemeId() + ", bisScope=" + this.getBisScope() + ", remark=" + this.getRemark() + ", useRole=" + this.getUseRole() + ", roleName=" + this.getRoleName() + ", operId=" + this.getOperId() + ", operName=" + this.getOperName() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", lSql=" + this.getLSql() + ", lWeight=" + this.getLWeight() + ", senceList=" + Arrays.deepToString(this.getSenceList()) + ", taskCycle=" + this.getTaskCycle() + ", intervalCycle=" + this.getIntervalCycle() + ", crontabExpression=" + this.getCrontabExpression() + ", overTime=" + this.getOverTime() + ", roleId=" + this.getRoleId() + ")";
    }
}
