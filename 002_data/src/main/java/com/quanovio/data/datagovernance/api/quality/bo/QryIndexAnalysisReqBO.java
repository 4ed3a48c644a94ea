/*
 * Request object that adds a department code, a start and end date kept as text, a list of table
 * names, a quality quota type and a task sub-type to what SwapReqInfoBO already carries. equals
 * and hashCode use only these six fields, checked in declaration order, so two requests that
 * differ only in inherited fields compare equal. The dates are never parsed here, so each is
 * compared as a plain string.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.List;

public class QryIndexAnalysisReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = -2326242372219562485L;

    //检测部门id
    private String deptCode;
    //开始日期
    private String startDate;
    //结束日期
    private String endDate;
    //表名集合
    private List<String> tableNameList;
    //质量检测类型
    private String qualityQuotaType;
    //任务类型
    private String taskSubType;

    public String getDeptCode() {
        return deptCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it also changes
     * this request's equality and hash.
     */
    public List<String> getTableNameList() {
        return tableNameList;
    }

    public String getQualityQuotaType() {
        return qualityQuotaType;
    }

    public String getTaskSubType() {
        return taskSubType;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    /**
     * startDate and endDate are set independently; nothing here checks that the start comes before
     * the end or that either is present.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Table names compare as a List, so order matters: the same names in a different order make
     * two requests unequal.
     */
    public void setTableNameList(List<String> tableNameList) {
        this.tableNameList = tableNameList;
    }

    public void setQualityQuotaType(String qualityQuotaType) {
        this.qualityQuotaType = qualityQuotaType;
    }

    public void setTaskSubType(String taskSubType) {
        this.taskSubType = taskSubType;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity check first; the instanceof test that follows also returns false for null.
        if (o == this) return true;
        if (!(o instanceof QryIndexAnalysisReqBO)) return false;
        final QryIndexAnalysisReqBO other = (QryIndexAnalysisReqBO) o;
        // Asking the other object's canEqual lets a subclass that overrides it refuse to match a
        // plain QryIndexAnalysisReqBO, which keeps equals symmetric.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deptCode = this.getDeptCode();
        final Object other$deptCode = other.getDeptCode();
        // Each field uses the same null-safe rule: two nulls match, a null and a non-null never
        // do, otherwise String or List equals decides.
        if (this$deptCode == null ? other$deptCode != null : !this$deptCode.equals(other$deptCode)) return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$tableNameList = this.getTableNameList();
        final Object other$tableNameList = other.getTableNameList();
        if (this$tableNameList == null ? other$tableNameList != null : !this$tableNameList.equals(other$tableNameList))
            return false;
        final Object this$qualityQuotaType = this.getQualityQuotaType();
        final Object other$qualityQuotaType = other.getQualityQuotaType();
        if (this$qualityQuotaType == null ? other$qualityQuotaType != null : !this$qualityQuotaType.equals(other$qualityQuotaType))
            return false;
        final Object this$taskSubType = this.getTaskSubType();
        final Object other$taskSubType = other.getTaskSubType();
        if (this$taskSubType == null ? other$taskSubType != null : !this$taskSubType.equals(other$taskSubType))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryIndexAnalysisReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 and for each field multiplies by 59 and adds the field hash, or 43 when
        // null; with all six null the running values begin 102, 6061, 357642, and int overflow
        // simply wraps.
        int result = 1;
        final Object $deptCode = this.getDeptCode();
        result = result * PRIME + ($deptCode == null ? 43 : $deptCode.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $tableNameList = this.getTableNameList();
        result = result * PRIME + ($tableNameList == null ? 43 : $tableNameList.hashCode());
        final Object $qualityQuotaType = this.getQualityQuotaType();
        result = result * PRIME + ($qualityQuotaType == null ? 43 : $qualityQuotaType.hashCode());
        final Object $taskSubType = this.getTaskSubType();
        result = result * PRIME + ($taskSubType == null ? 43 : $taskSubType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QryIndexAnalysisReqBO(deptCode=" + this.getDeptCode() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", tableNameList=" + this.getTableNameList() + ", qualityQuotaType=" + this.getQualityQuotaType() + ", taskSubType=" + this.getTaskSubType() + ")";
    }
}
