/*
 * Holds one DataWorks project entry with its status, owner, update time and record flag. It is
 * Serializable. The full constructor sets every field except unid, and an explicit no-argument
 * constructor is kept next to it.
 */
package com.quanovio.data.po;

import java.io.Serializable;
import java.util.Date;

public class  DataWorksProjectsPO  implements Serializable{
    private Long unid;
    private String projectName;
    /**
     * These two fields use underscore names, and their accessors follow as getProject_status and
     * getProject_owner. Renaming a field without its accessor breaks any code that reads by that
     * name.
     */
    private String project_status;
    private String project_owner;
    private Date updateTime;
    private String recordFlag;

    /**
     * Kept explicitly because the full constructor would otherwise remove the implicit no-argument
     * one.
     */
    public DataWorksProjectsPO() {
    }

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    /**
     * Takes four adjacent Strings apart from updateTime. Passing them in the wrong order compiles
     * and silently swaps name, status, owner or flag.
     */
    public DataWorksProjectsPO(String projectName, String project_status, String project_owner, Date updateTime, String recordFlag) {
        this.projectName = projectName;
        this.project_status = project_status;
        this.project_owner = project_owner;
        this.updateTime = updateTime;
        this.recordFlag = recordFlag;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProject_status() {
        return project_status;
    }

    public void setProject_status(String project_status) {
        this.project_status = project_status;
    }

    public String getProject_owner() {
        return project_owner;
    }

    public void setProject_owner(String project_owner) {
        this.project_owner = project_owner;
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
