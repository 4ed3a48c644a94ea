/*
 * Holds one project's DataWorks instance counts for a date, with an update time and a record flag.
 * It is Serializable. Its full constructor fills every field except unid, which stays null until
 * setUnid is called.
 */
package com.quanovio.data.po;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or changing
 * fields changes that value for serialized copies.
 */
public class DataWorksInstancesPO implements Serializable {
    private Long unid;
    private String projectName;
    /**
     * The three counts are primitive int, so an unset count reads as 0, never null. Nothing here
     * checks that success plus fail equals instanceNumber.
     */
    private int instanceNumber;
    private int instancesSuccessNumber;
    private int instancesFailNumber;
    private Date instanceDate;
    private Date updateTime;
    private String recordFlag;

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

    public int getInstanceNumber() {
        return instanceNumber;
    }

    public void setInstanceNumber(int instanceNumber) {
        this.instanceNumber = instanceNumber;
    }

    public int getInstancesSuccessNumber() {
        return instancesSuccessNumber;
    }

    public void setInstancesSuccessNumber(int instancesSuccessNumber) {
        this.instancesSuccessNumber = instancesSuccessNumber;
    }

    public int getInstancesFailNumber() {
        return instancesFailNumber;
    }

    public void setInstancesFailNumber(int instancesFailNumber) {
        this.instancesFailNumber = instancesFailNumber;
    }

    public Date getInstanceDate() {
        return instanceDate;
    }

    public void setInstanceDate(Date instanceDate) {
        this.instanceDate = instanceDate;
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

    /**
     * Sets fields in the order of its parameters. The three ints sit next to each other, so
     * swapping two of them still compiles.
     */
    public DataWorksInstancesPO(String projectName, int instanceNumber, int instancesSuccessNumber, int instancesFailNumber, Date instanceDate, Date updateTime, String recordFlag) {
        this.projectName = projectName;
        this.instanceNumber = instanceNumber;
        this.instancesSuccessNumber = instancesSuccessNumber;
        this.instancesFailNumber = instancesFailNumber;
        this.instanceDate = instanceDate;
        this.updateTime = updateTime;
        this.recordFlag = recordFlag;
    }

    /**
     * Defining the full constructor removes the implicit no-argument one. Without this line, new
     * DataWorksInstancesPO() would not compile.
     */
    public DataWorksInstancesPO() {
    }
}
