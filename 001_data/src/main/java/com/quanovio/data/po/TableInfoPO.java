/*
 * Holds one table record's values as plain mutable properties: row, task and database identifiers,
 * source and target table names, two timestamps, status and mode strings, query and partition
 * filter text, system and department codes and names, and an ordering string. Each field starts
 * null and is read and written through its own getter and setter. No validation or shared state is
 * involved, so calls may come in any order.
 */
package com.quanovio.data.po;

import java.util.Date;

public class TableInfoPO {
    /**
     * Every field is explicitly set to null, which matches the Java default; a new instance
     * returns null from each getter except getOrderBy.
     */
    private Long unid = null;
    private String databaseTableId = null;
    private String taskId = null;
    private String databaseCode = null;
    private String sourceTable = null;
    private String databaseTable = null;
    private String databaseTableName = null;
    private Date createTime = null;
    private Date updateTime = null;
    private String status = null;
    private String configState = null;
    private String swapMode = null;
    private String queryWhere = null;
    private String partionMode = null;
    private String partionWhere = null;
    private String sysCode = null;
    private String sysName = null;
    private String deptCode = null;
    private String deptName = null;
    private String orderBy = null;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getDatabaseTableId() {
        return databaseTableId;
    }

    public void setDatabaseTableId(String databaseTableId) {
        this.databaseTableId = databaseTableId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDatabaseCode() {
        return databaseCode;
    }

    public void setDatabaseCode(String databaseCode) {
        this.databaseCode = databaseCode;
    }

    public String getSourceTable() {
        return sourceTable;
    }

    public void setSourceTable(String sourceTable) {
        this.sourceTable = sourceTable;
    }

    public String getDatabaseTable() {
        return databaseTable;
    }

    public void setDatabaseTable(String databaseTable) {
        this.databaseTable = databaseTable;
    }

    public String getDatabaseTableName() {
        return databaseTableName;
    }

    public void setDatabaseTableName(String databaseTableName) {
        this.databaseTableName = databaseTableName;
    }

    /**
     * Returns the stored Date object itself, not a copy, so a caller that changes the returned
     * Date also changes this instance's createTime; getUpdateTime and both Date setters behave the
     * same way.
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getConfigState() {
        return configState;
    }

    public void setConfigState(String configState) {
        this.configState = configState;
    }

    public String getSwapMode() {
        return swapMode;
    }

    public void setSwapMode(String swapMode) {
        this.swapMode = swapMode;
    }

    public String getQueryWhere() {
        return queryWhere;
    }

    public void setQueryWhere(String queryWhere) {
        this.queryWhere = queryWhere;
    }

    public String getPartionMode() {
        return partionMode;
    }

    public void setPartionMode(String partionMode) {
        this.partionMode = partionMode;
    }

    public String getPartionWhere() {
        return partionWhere;
    }

    public void setPartionWhere(String partionWhere) {
        this.partionWhere = partionWhere;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getOrderBy() {
        // Normalises on read: a null field yields the empty string and any other value is trimmed,
        // so " name desc " comes back as "name desc" and "   " comes back as "". Callers never get
        // null here, unlike every other getter in this class.
        return null == orderBy ? "" : orderBy.trim();
    }

    /**
     * Stores the argument unchanged, including null and surrounding spaces; trimming and null
     * replacement happen only in getOrderBy, so the field may hold text that the getter never
     * returns verbatim.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }
}
