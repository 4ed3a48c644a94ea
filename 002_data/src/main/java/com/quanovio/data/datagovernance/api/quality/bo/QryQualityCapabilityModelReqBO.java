/*
 * Request object that adds a department code, a start and end date as text, a list of table names
 * and a task sub-type to the fields inherited from SwapReqInfoBO. Its equals and hashCode use only
 * these five fields, each compared null-safely, so inherited fields never affect equality.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.List;

public class QryQualityCapabilityModelReqBO extends SwapReqInfoBO{

    /**
     * None of the fields is validated here; any may stay null, and a null is treated as a value of
     * its own in equals and hashCode.
     */
    private String deptCode;
    private String startDate;
    private String endDate;
    /**
     * Getter and setter pass this list by reference, so edits made by the caller after setting it
     * change this request's hash.
     */
    private List<String> tableNameList;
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

    public List<String> getTableNameList() {
        return tableNameList;
    }

    public String getTaskSubType() {
        return taskSubType;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setTableNameList(List<String> tableNameList) {
        this.tableNameList = tableNameList;
    }

    public void setTaskSubType(String taskSubType) {
        this.taskSubType = taskSubType;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QryQualityCapabilityModelReqBO)) return false;
        final QryQualityCapabilityModelReqBO other = (QryQualityCapabilityModelReqBO) o;
        // The other object's canEqual is consulted so that a subclass overriding it can decline a
        // match, keeping a.equals(b) and b.equals(a) in step.
        if (!other.canEqual((Object) this)) return false;
        final Object this$deptCode = this.getDeptCode();
        final Object other$deptCode = other.getDeptCode();
        if (this$deptCode == null ? other$deptCode != null : !this$deptCode.equals(other$deptCode)) return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$tableNameList = this.getTableNameList();
        final Object other$tableNameList = other.getTableNameList();
        // Table names compare order-sensitively, since List equality walks both lists position by
        // position.
        if (this$tableNameList == null ? other$tableNameList != null : !this$tableNameList.equals(other$tableNameList))
            return false;
        final Object this$taskSubType = this.getTaskSubType();
        final Object other$taskSubType = other.getTaskSubType();
        if (this$taskSubType == null ? other$taskSubType != null : !this$taskSubType.equals(other$taskSubType))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryQualityCapabilityModelReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // For each field the result is multiplied by 59 and the field hash added, with 43 used for
        // null; all five null gives 102, 6061, 357642, 21100921 and finally 1244954382.
        int result = 1;
        final Object $deptCode = this.getDeptCode();
        result = result * PRIME + ($deptCode == null ? 43 : $deptCode.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $tableNameList = this.getTableNameList();
        result = result * PRIME + ($tableNameList == null ? 43 : $tableNameList.hashCode());
        final Object $taskSubType = this.getTaskSubType();
        result = result * PRIME + ($taskSubType == null ? 43 : $taskSubType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Dates appear exactly as stored, since they are strings that are never parsed here.
        return "QryQualityCapabilityModelReqBO(deptCode=" + this.getDeptCode() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", tableNameList=" + this.getTableNameList() + ", taskSubType=" + this.getTaskSubType() + ")";
    }
}
