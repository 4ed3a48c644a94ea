/*
 * Holds the detail of one label as a serializable bean of twenty private fields, each read and
 * written through a plain getter and setter with no checks or defaults. Every field is an object
 * type, so each starts as null until set. equals and hashCode read the fields through the getters
 * in one fixed order, so equal beans always give equal hashes, and toString prints them in that
 * same order. canEqual is called from equals on the other object, so a subclass can refuse to
 * equal a base instance.
 */
package com.quanovio.data.intelligent.api.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Java derives a serialVersionUID from the class shape because none is declared, so adding,
 * removing or retyping a field changes the serialized form that the reading side must match.
 */
public class LabelInfoDetailRspBO implements Serializable {
    private Long labelId;
    private Long senceId;
    private String labelName;
    private String labelCode;
    private Long themeId;
    private String themeName;
    private String bisScope;
    private String remark;
    /**
     * Kept as a nullable Byte rather than a primitive, so an unset role stays null instead of
     * reading as zero, and equals compares it by value through Byte.equals.
     */
    private Byte useRole;
    private String roleName;
    private String operId;
    private String operName;
    /**
     * The setter stores the Date given and the getter returns that same object, so changing it
     * afterwards also changes the result of equals, hashCode and toString for this bean.
     */
    private Date createTime;
    private Date updateTime;
    /**
     * Stored as plain text with no parsing or checking in this class; equality compares it
     * character for character through String.equals.
     */
    private String lSql;
    //任务周期
    private String taskCycle;
    //执行间隔
    private String intervalCycle;
    //crontab表达式
    private String crontabExpression;
    //超时时间
    private Integer overTime;
    //状态
    private String status;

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

    public String getThemeName() {
        return themeName;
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

    public String getTaskCycle() {
        return taskCycle;
    }

    public String getIntervalCycle() {
        return intervalCycle;
    }

    public String getCrontabExpression() {
        return crontabExpression;
    }

    public Integer getOverTime() {
        return overTime;
    }

    public String getStatus() {
        return status;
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

    public void setThemeName(final String themeName) {
        this.themeName = themeName;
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

    public void setTaskCycle(final String taskCycle) {
        this.taskCycle = taskCycle;
    }

    public void setIntervalCycle(final String intervalCycle) {
        this.intervalCycle = intervalCycle;
    }

    public void setCrontabExpression(final String crontabExpression) {
        this.crontabExpression = crontabExpression;
    }

    public void setOverTime(final Integer overTime) {
        this.overTime = overTime;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * Returns true for the same instance and false for null or any other type, since instanceof
     * rejects null. It then checks canEqual from the other side and compares all twenty fields in
     * declaration order, returning false at the first difference.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LabelInfoDetailRspBO)) {
            return false;
        }
        final LabelInfoDetailRspBO other = (LabelInfoDetailRspBO) o;
        // The call goes to the other object, not to this one, so a subclass that overrides
        // canEqual to accept only its own type can refuse a base instance, and a.equals(b) matches
        // b.equals(a).
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$labelId = this.getLabelId();
        final Object other$labelId = other.getLabelId();
        // Null-safe test used for every field below: two nulls match, null against a value fails,
        // and otherwise the field's own equals decides, so Long ids match by numeric value and not
        // by identity.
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
        final Object this$themeName = this.getThemeName();
        final Object other$themeName = other.getThemeName();
        if (this$themeName == null ? other$themeName != null : !this$themeName.equals(other$themeName)) {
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
        // Date.equals compares millisecond time values, so two separate Date objects for the same
        // instant count as equal here.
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
        final Object this$overTime = this.getOverTime();
        final Object other$overTime = other.getOverTime();
        if (this$overTime == null ? other$overTime != null : !this$overTime.equals(other$overTime)) {
            return false;
        }
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        // Reached only when every one of the twenty fields has matched.
        return true;
    }

    /**
     * Returns true for this class and any subclass; a null argument fails instanceof and gives
     * false.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LabelInfoDetailRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $labelId = this.getLabelId();
        // Example: with labelId 5 (a Long hash of 5) the result becomes 1*59+5 = 64; a null
        // senceId next gives 64*59+43 = 3819. Later steps overflow and wrap as ordinary int
        // arithmetic does, with no error.
        result = result * 59 + (($labelId == null) ? 43 : $labelId.hashCode());
        final Object $senceId = this.getSenceId();
        result = result * 59 + (($senceId == null) ? 43 : $senceId.hashCode());
        final Object $labelName = this.getLabelName();
        result = result * 59 + (($labelName == null) ? 43 : $labelName.hashCode());
        final Object $labelCode = this.getLabelCode();
        result = result * 59 + (($labelCode == null) ? 43 : $labelCode.hashCode());
        final Object $themeId = this.getThemeId();
        result = result * 59 + (($themeId == null) ? 43 : $themeId.hashCode());
        final Object $themeName = this.getThemeName();
        result = result * 59 + (($themeName == null) ? 43 : $themeName.hashCode());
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
        // A Date's hash comes from its millisecond value, which keeps it in line with Date.equals
        // in the equality check.
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * 59 + (($updateTime == null) ? 43 : $updateTime.hashCode());
        final Object $lSql = this.getLSql();
        result = result * 59 + (($lSql == null) ? 43 : $lSql.hashCode());
        final Object $taskCycle = this.getTaskCycle();
        result = result * 59 + (($taskCycle == null) ? 43 : $taskCycle.hashCode());
        final Object $intervalCycle = this.getIntervalCycle();
        result = result * 59 + (($intervalCycle == null) ? 43 : $intervalCycle.hashCode());
        final Object $crontabExpression = this.getCrontabExpression();
        result = result * 59 + (($crontabExpression == null) ? 43 : $crontabExpression.hashCode());
        final Object $overTime = this.getOverTime();
        result = result * 59 + (($overTime == null) ? 43 : $overTime.hashCode());
        final Object $status = this.getStatus();
        result = result * 59 + (($status == null) ? 43 : $status.hashCode());
        // An all-null bean always hashes to the same fixed value, because every step adds the same
        // 43.
        return result;
    }

    @Override
    public String toString() {
        // Concatenates every field through its getter in declaration order; null fields print as
        // null, and Dates print in Date.toString form using the default time zone.
        return "LabelInfoDetailRspBO(labelId=" + this.getLabelId() + ", senceId=" + this.getSenceId() + ", labelName=" + this.getLabelName() + ", labelCode=" + this.getLabelCode() + ", themeId=" + this.getThemeId() + ", themeName=" + this.getThemeName() + ", bisScope=" + this.getBisScope() + ", remark=" + this.getRemark() + ", useRole=" + this.getUseRole() + ", roleName=" + this.getRoleName() + ", operId=" + this.getOperId() + ", operName=" + this.getOperName() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", lSql=" + this.getLSql() + ", taskCycle=" + this.getTaskCycle() + ", intervalCycle=" + this.getIntervalCycle() + ", crontabExpression=" + this.getCrontabExpression() + ", overTime=" + this.getOverTime() + ", status=" + this.getStatus() + ")";
    }
}
