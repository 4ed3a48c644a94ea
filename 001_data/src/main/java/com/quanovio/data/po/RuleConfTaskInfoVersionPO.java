/*
 * Records one versioned rule configuration of a task: task and table codes, type and subtype,
 * status, memo, source version, a new-version marker, and who last changed it and when. Every
 * String setter trims its input and keeps null as null, while the numeric and Date setters store
 * values as given.
 */
package com.quanovio.data.po;

import java.util.Date;

public class RuleConfTaskInfoVersionPO {
    private Long taskCode;

    /**
     * Versions are boxed Double: compare them with equals or by unboxing, since == on two Double
     * objects tests identity.
     */
    private Double ruleConfVersion;

    private Long tableCode;

    private String taskBigType;

    private String taskSubType;

    private String confStatus;

    private String memo;

    private Double sourceVersion;

    private String isNewVersion;

    private Date updateTime;

    private String operId;

    private String operName;

    public Long getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(Long taskCode) {
        this.taskCode = taskCode;
    }

    public Double getRuleConfVersion() {
        return ruleConfVersion;
    }

    public void setRuleConfVersion(Double ruleConfVersion) {
        this.ruleConfVersion = ruleConfVersion;
    }

    public Long getTableCode() {
        return tableCode;
    }

    public void setTableCode(Long tableCode) {
        this.tableCode = tableCode;
    }

    public String getTaskBigType() {
        return taskBigType;
    }

    public void setTaskBigType(String taskBigType) {
        // Trims on write, so " A " is stored as "A" and reads back trimmed; null input leaves the
        // field null.
        this.taskBigType = taskBigType == null ? null : taskBigType.trim();
    }

    public String getTaskSubType() {
        return taskSubType;
    }

    public void setTaskSubType(String taskSubType) {
        this.taskSubType = taskSubType == null ? null : taskSubType.trim();
    }

    public String getConfStatus() {
        return confStatus;
    }

    public void setConfStatus(String confStatus) {
        this.confStatus = confStatus == null ? null : confStatus.trim();
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Double getSourceVersion() {
        return sourceVersion;
    }

    public void setSourceVersion(Double sourceVersion) {
        // Kept separately from ruleConfVersion; no relation between the two is checked here.
        this.sourceVersion = sourceVersion;
    }

    public String getIsNewVersion() {
        return isNewVersion;
    }

    public void setIsNewVersion(String isNewVersion) {
        // The new-version marker is free text; nothing here restricts it to particular values.
        this.isNewVersion = isNewVersion == null ? null : isNewVersion.trim();
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        // Stored by reference; neither trimmed nor copied.
        this.updateTime = updateTime;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId == null ? null : operId.trim();
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName == null ? null : operName.trim();
    }
}
