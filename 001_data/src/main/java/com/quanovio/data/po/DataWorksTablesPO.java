/*
 * Holds one DataWorks table entry: project and table name, owner, size, lifecycle, partition
 * details, timestamps and a record flag. It is Serializable. The eleven-argument constructor fills
 * every field except unid, and the no-argument constructor leaves all fields at their defaults.
 */
package com.quanovio.data.po;

import java.io.Serializable;
import java.util.Date;

public class DataWorksTablesPO implements Serializable{
    private Long unid;
    private String projectName;
    private String tableName;
    private Date tableCreatedTime;
    private String tableOwner;
    /**
     * tableSize is a String, so no size arithmetic or unit is handled here.
     */
    private String tableSize;
    /**
     * tableLifeCycle and tablePartitionNumber are primitives, so when unset they read as 0 rather
     * than null.
     */
    private long tableLifeCycle;
    private Date tableDataModifiedTime;
    private int tablePartitionNumber;
    /**
     * The partition flag is a boxed Boolean and can be null. Writing "if
     * (po.getTablePartitionFlag())" throws NullPointerException on a null flag.
     */
    private Boolean tablePartitionFlag;
    private Date updateTime;
    private String recordFlag;

    public DataWorksTablesPO() {
    }
    /**
     * Arguments are positional. The Strings and Dates sit close together, so a swapped pair, such
     * as tableCreatedTime with tableDataModifiedTime, compiles without error.
     */
    public DataWorksTablesPO(String projectName, String tableName, Date tableCreatedTime, String tableOwner, String tableSize, long tableLifeCycle, Date tableDataModifiedTime, int tablePartitionNumber, Boolean tablePartitionFlag, Date updateTime, String recordFlag) {
        this.projectName = projectName;
        this.tableName = tableName;
        this.tableCreatedTime = tableCreatedTime;
        this.tableOwner = tableOwner;
        this.tableSize = tableSize;
        this.tableLifeCycle = tableLifeCycle;
        this.tableDataModifiedTime = tableDataModifiedTime;
        this.tablePartitionNumber = tablePartitionNumber;
        this.tablePartitionFlag = tablePartitionFlag;
        this.updateTime = updateTime;
        this.recordFlag = recordFlag;
    }
    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Date getTableCreatedTime() {
        return tableCreatedTime;
    }

    public void setTableCreatedTime(Date tableCreatedTime) {
        this.tableCreatedTime = tableCreatedTime;
    }

    public String getTableOwner() {
        return tableOwner;
    }

    public void setTableOwner(String tableOwner) {
        this.tableOwner = tableOwner;
    }

    public String getTableSize() {
        return tableSize;
    }

    public void setTableSize(String tableSize) {
        this.tableSize = tableSize;
    }

    /**
     * Returns the primitive long, so a caller cannot tell an unset lifecycle from an explicit 0.
     */
    public long getTableLifeCycle() {
        return tableLifeCycle;
    }

    public void setTableLifeCycle(long tableLifeCycle) {
        this.tableLifeCycle = tableLifeCycle;
    }

    public Date getTableDataModifiedTime() {
        return tableDataModifiedTime;
    }

    public void setTableDataModifiedTime(Date tableDataModifiedTime) {
        this.tableDataModifiedTime = tableDataModifiedTime;
    }

    public int getTablePartitionNumber() {
        return tablePartitionNumber;
    }

    public void setTablePartitionNumber(int tablePartitionNumber) {
        this.tablePartitionNumber = tablePartitionNumber;
    }

    public Boolean getTablePartitionFlag() {
        return tablePartitionFlag;
    }

    public void setTablePartitionFlag(Boolean tablePartitionFlag) {
        this.tablePartitionFlag = tablePartitionFlag;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRecordFlag() {
        return recordFlag;
    }

    public void setRecordFlag(String recordFlag) {
        this.recordFlag = recordFlag;
    }
}
