/*
 * Request that binds a resource (resourceId) to a database table (databaseTableId). It carries the
 * owning department, system and database as number and name pairs, plus an operation mode and a
 * request date. Because it extends SwapReqInfoBO, it also carries that base's fields. Its toString
 * prints each of its own fields and then the base's toString.
 */
package com.quanovio.data.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapBindRelationshipReqBO extends SwapReqInfoBO {

    /**
     * 服务表唯一识别码
     */
    private String resourceId;
    /**
     * 数据表编号
     *
     */
    private String databaseTableId;
    /**
     * 归属部门编号
     */
    private String deptNo;
    /**
     * 归属部门名称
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

    /**
     * 操作模块
     */
    private String operMode;

    /**
     * 请求时间
     */
    private String requestDate;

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

    public String getOperMode() {
        return operMode;
    }

    public void setOperMode(String operMode) {
        this.operMode = operMode;
    }

    public String getRequestDate() {
        return requestDate;
    }

    /**
     * The request date is kept as a String with no format check, unlike the Date fields of
     * OperLogBO.
     */
    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getDeptNo() {
        return deptNo;
    }

    /**
     * deptNo and deptName are stored independently, and nothing here ties a number to its name.
     * The same holds for systemId with sysName and for dbId with databaseName.
     */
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

    /**
     * Each String field is wrapped in single quotes through concatenation, so a null field prints
     * as 'null'. For example, with only resourceId "R1" set, the text begins
     * SwapBindRelationshipReqBO{resourceId='R1', databaseTableId='null'. The base class's toString
     * follows after "} ".
     */
    @Override
    public String toString() {
        return "SwapBindRelationshipReqBO{" +
                "resourceId='" + resourceId + '\'' +
                ", databaseTableId='" + databaseTableId + '\'' +
                ", deptNo='" + deptNo + '\'' +
                ", deptName='" + deptName + '\'' +
                ", systemId='" + systemId + '\'' +
                ", sysName='" + sysName + '\'' +
                ", dbId='" + dbId + '\'' +
                ", databaseName='" + databaseName + '\'' +
                ", operMode='" + operMode + '\'' +
                ", requestDate='" + requestDate + '\'' +
                "} " + super.toString();
    }
}
