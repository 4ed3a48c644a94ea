/*
 * Serializable result describing one resource-to-table binding. It holds the record's unid, the
 * resource and table identifiers, and the registering department, system and database, each as a
 * number and a name. It has the same string fields as SwapBindRelationshipReqBO plus unid, but no
 * operation mode or request date, and it extends no request base.
 */
package com.quanovio.data.table.bo;

import java.io.Serializable;

public class SwapQryBindRelationshipRspBO implements Serializable {

    /**
     * This value must stay fixed so that instances serialized earlier still deserialize.
     */
    private static final long serialVersionUID = -7025965164413970687L;

    /**
     *  资源ID
     */
    private Long unid;

    /**
     * 服务表唯一识别码
     */
    private String resourceId;

    /**
     * 数据表唯一识别码
     */
    private String databaseTableId;

    /**
     * 登记部门编号
     */
    private String deptNo;

    /**
     * 登记部门名称
     */
    private String deptName;

    /**
     * 系统编号
     */
    private String systemId;

    /**
     * 系统名称
     */
    private String sysName;

    /**
     * 数据库编号
     */
    private String dbId;

    /**
     * 数据库名称
     */
    private String databaseName;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getDatabaseTableId() {
        return databaseTableId;
    }

    public void setDatabaseTableId(String databaseTableId) {
        this.databaseTableId = databaseTableId;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSystemId() {
        return systemId;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public Long getUnid() {
        return unid;
    }

    /**
     * unid is the only field that is not a String; being boxed, it may be null, which toString
     * prints as unid=null.
     */
    public void setUnid(Long unid) {
        this.unid = unid;
    }

    /**
     * Unlike the request classes, this ends with '}' and appends no super.toString(), since the
     * class extends only Object. For example, unid 7 and resourceId "R1" with the rest null gives
     * SwapQryBindRelationshipRspBO{unid=7, resourceId='R1', databaseTableId='null', ...}.
     */
    @Override
    public String toString() {
        return "SwapQryBindRelationshipRspBO{" +
                "unid=" + unid +
                ", resourceId='" + resourceId + '\'' +
                ", databaseTableId='" + databaseTableId + '\'' +
                ", deptNo='" + deptNo + '\'' +
                ", deptName='" + deptName + '\'' +
                ", systemId='" + systemId + '\'' +
                ", sysName='" + sysName + '\'' +
                ", dbId='" + dbId + '\'' +
                ", databaseName='" + databaseName + '\'' +
                '}';
    }
}
