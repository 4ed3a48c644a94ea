/*
 * Bundles config-status updates for three levels, each a Long unid paired with a String status:
 * table, task and database, plus a resourceId. All seven fields start null and pass through their
 * accessors unchanged, so a caller can fill only the pairs it needs and leave the rest null.
 */
package com.quanovio.data.po;

public class UpdateConfigStatusPO {
    private Long tableUnid = null;
    private String tableConfigStatus = null;
    private Long taskunid = null;
    private String taskConfigStatus = null;
    private Long databaseUnid = null;
    private String databaseConfigStatus = null;

    private Long resourceId = null;

    public Long getTableUnid() {
        return tableUnid;
    }

    public void setTableUnid(Long tableUnid) {
        this.tableUnid = tableUnid;
    }

    public String getTableConfigStatus() {
        return tableConfigStatus;
    }

    public void setTableConfigStatus(String tableConfigStatus) {
        this.tableConfigStatus = tableConfigStatus;
    }

    /**
     * The lowercase u in getTaskunid and setTaskunid makes the JavaBeans property name taskunid,
     * not taskUnid, and that is the key any name-based mapping of this object must use.
     */
    public Long getTaskunid() {
        return taskunid;
    }

    public void setTaskunid(Long taskunid) {
        this.taskunid = taskunid;
    }

    public String getTaskConfigStatus() {
        return taskConfigStatus;
    }

    public void setTaskConfigStatus(String taskConfigStatus) {
        this.taskConfigStatus = taskConfigStatus;
    }

    public Long getDatabaseUnid() {
        return databaseUnid;
    }

    public void setDatabaseUnid(Long databaseUnid) {
        this.databaseUnid = databaseUnid;
    }

    public String getDatabaseConfigStatus() {
        return databaseConfigStatus;
    }

    public void setDatabaseConfigStatus(String databaseConfigStatus) {
        this.databaseConfigStatus = databaseConfigStatus;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }
}
