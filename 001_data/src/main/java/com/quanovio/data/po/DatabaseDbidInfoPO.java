/*
 * Holds one database-to-dbid mapping with create and update times, a status and a config state.
 * Every field starts as null. getOrderBy normalises the sort text, while toString prints the raw
 * fields.
 */
package com.quanovio.data.po;

import java.util.Date;

public class DatabaseDbidInfoPO {
    private Long unid = null;            //唯一id

    /**
     * databaseCode is a String, while dbid is a Long, so the two identifiers are matched as
     * different types.
     */
    private String databaseCode = null;          //数据库编码

    private Long dbid = null;                //库id

    private Date createTime = null;          //创建时间

    private Date updateTime = null;          //修改时间

    /**
     * status and configState are separate free strings. No setter checks their values or how they
     * relate.
     */
    private String status = null;            //状态

    private String configState = null;           //配置状态

    private String orderBy = null;           //排序

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public String getDatabaseCode() {
        return databaseCode;
    }

    public void setDatabaseCode(String databaseCode) {
        this.databaseCode = databaseCode;
    }

    public Long getDbid() {
        return dbid;
    }

    public void setDbid(Long dbid) {
        this.dbid = dbid;
    }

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

    /**
     * Returns "" for null and trims any other value, so a sort value of "  dbid  " comes back as
     * "dbid".
     */
    public String getOrderBy() {
        return orderBy == null ? "" : orderBy.trim();
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Reads fields directly, not through getOrderBy. A null orderBy prints as 'null' and
     * surrounding spaces stay, so the output can differ from what the getter returns.
     */
    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers and dates are not. For example unid 5,
        // databaseCode "db1" and everything else null print as DatabaseDbidInfoPO{unid=5,
        // databaseCode='db1', dbid=null, createTime=null, updateTime=null, status='null',
        // configState='null', orderBy='null'}.
        return "DatabaseDbidInfoPO{" +
                "unid=" + unid +
                ", databaseCode='" + databaseCode + '\'' +
                ", dbid=" + dbid +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", status='" + status + '\'' +
                ", configState='" + configState + '\'' +
                ", orderBy='" + orderBy + '\'' +
                '}';
    }
}
