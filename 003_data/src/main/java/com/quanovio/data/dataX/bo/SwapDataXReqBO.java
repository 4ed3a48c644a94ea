/*
 * Holds two groups of database-table settings in one serializable request object: a wbj group
 * marked as input, with JDBC URL, database type, username, password, table name, column and where
 * text, and a qzk group marked as output, with the same settings plus pre-SQL text instead of
 * where. The class does no work of its own. Values go in through the full constructor or the
 * setters and come back out through the getters exactly as stored, so any checking of them falls
 * to whoever reads the object.
 */
package com.quanovio.data.dataX.bo;

import java.io.Serializable;

/**
 * The fields have no access modifier, so classes in this same package can read and write them
 * directly without going through the accessors.
 */
public class SwapDataXReqBO implements Serializable {

    /**
     * 源输入信息
     */
    // jdbcUrl
    String wbjTableJdbcUrl;
    // dbType
    String wbjDBType;
    // username
    String wbjTableUsername;
    // password
    String wbjTablePassword;
    // tableName
    String wbjTableName;
    // column
    String wbjTableColumn;
    // where
    String wbjTableWhere;

    /**
     * 源输出信息
     */
    // dbType
    String qzkDBType;
    // jdbcUrl
    String qzkTableJdbcUrl;
    // username
    String qzkTableUsername;
    // password
    String qzkTablePassword;
    // tableName
    String qzkTableName;
    // column
    String qzkTableColumn;
    // preSql
    String qzkTablePreSql;

    /**
     * Leaves all fourteen fields null, so every value a caller relies on has to be set afterwards
     * through the setters.
     */
    public SwapDataXReqBO() {
    }

    /**
     * All fourteen parameters are Strings, so the compiler cannot catch two arguments passed in
     * the wrong order. The source group takes its URL before its type, while the target group
     * takes its type before its URL, so a call copied from one group to the other will swap them.
     */
    public SwapDataXReqBO(String wbjTableJdbcUrl, String wbjDBType, String wbjTableUsername, String wbjTablePassword, String wbjTableName, String wbjTableColumn, String wbjTableWhere, String qzkDBType, String qzkTableJdbcUrl, String qzkTableUsername, String qzkTablePassword, String qzkTableName, String qzkTableColumn, String qzkTablePreSql) {
        // Each argument is stored as given, with no trimming or validation; null and empty strings
        // are accepted.
        this.wbjTableJdbcUrl = wbjTableJdbcUrl;
        this.wbjDBType = wbjDBType;
        this.wbjTableUsername = wbjTableUsername;
        this.wbjTablePassword = wbjTablePassword;
        this.wbjTableName = wbjTableName;
        this.wbjTableColumn = wbjTableColumn;
        this.wbjTableWhere = wbjTableWhere;
        // From here the arguments fill the output group.
        this.qzkDBType = qzkDBType;
        this.qzkTableJdbcUrl = qzkTableJdbcUrl;
        this.qzkTableUsername = qzkTableUsername;
        this.qzkTablePassword = qzkTablePassword;
        this.qzkTableName = qzkTableName;
        this.qzkTableColumn = qzkTableColumn;
        this.qzkTablePreSql = qzkTablePreSql;
    }

    /**
     * Getters return the stored reference unchanged, or null if the field was never set.
     */
    public String getWbjTableJdbcUrl() {
        return wbjTableJdbcUrl;
    }

    public void setWbjTableJdbcUrl(String wbjTableJdbcUrl) {
        this.wbjTableJdbcUrl = wbjTableJdbcUrl;
    }

    public String getWbjDBType() {
        return wbjDBType;
    }

    public void setWbjDBType(String wbjDBType) {
        this.wbjDBType = wbjDBType;
    }

    public String getWbjTableUsername() {
        return wbjTableUsername;
    }

    public void setWbjTableUsername(String wbjTableUsername) {
        this.wbjTableUsername = wbjTableUsername;
    }

    public String getWbjTablePassword() {
        return wbjTablePassword;
    }

    public void setWbjTablePassword(String wbjTablePassword) {
        this.wbjTablePassword = wbjTablePassword;
    }

    public String getWbjTableName() {
        return wbjTableName;
    }

    public void setWbjTableName(String wbjTableName) {
        this.wbjTableName = wbjTableName;
    }

    public String getWbjTableColumn() {
        return wbjTableColumn;
    }

    public void setWbjTableColumn(String wbjTableColumn) {
        this.wbjTableColumn = wbjTableColumn;
    }

    /**
     * The where text is kept verbatim as one String; nothing here parses or checks it.
     */
    public String getWbjTableWhere() {
        return wbjTableWhere;
    }

    public void setWbjTableWhere(String wbjTableWhere) {
        this.wbjTableWhere = wbjTableWhere;
    }

    public String getQzkDBType() {
        return qzkDBType;
    }

    public void setQzkDBType(String qzkDBType) {
        this.qzkDBType = qzkDBType;
    }

    public String getQzkTableJdbcUrl() {
        return qzkTableJdbcUrl;
    }

    public void setQzkTableJdbcUrl(String qzkTableJdbcUrl) {
        this.qzkTableJdbcUrl = qzkTableJdbcUrl;
    }

    public String getQzkTableUsername() {
        return qzkTableUsername;
    }

    public void setQzkTableUsername(String qzkTableUsername) {
        this.qzkTableUsername = qzkTableUsername;
    }

    public String getQzkTablePassword() {
        return qzkTablePassword;
    }

    public void setQzkTablePassword(String qzkTablePassword) {
        this.qzkTablePassword = qzkTablePassword;
    }

    public String getQzkTableName() {
        return qzkTableName;
    }

    public void setQzkTableName(String qzkTableName) {
        this.qzkTableName = qzkTableName;
    }

    public String getQzkTableColumn() {
        return qzkTableColumn;
    }

    public void setQzkTableColumn(String qzkTableColumn) {
        this.qzkTableColumn = qzkTableColumn;
    }

    /**
     * The pre-SQL text is likewise returned exactly as it was set, with no checking.
     */
    public String getQzkTablePreSql() {
        return qzkTablePreSql;
    }

    public void setQzkTablePreSql(String qzkTablePreSql) {
        this.qzkTablePreSql = qzkTablePreSql;
    }
}
