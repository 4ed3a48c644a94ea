/*
 * Request bean naming a database by code and type, optionally listing table names, with a flag for
 * whether tables are to be queried; every accessor is a plain get or set with no checks.
 */
package com.quanovio.data.dataintegration.api.linkdb.bo;

import java.io.Serializable;
import java.util.List;

public class SwapLinkdbReqBO implements Serializable {


    private static final long serialVersionUID = -1412001242644993927L;

    /**
     * 数据库表名
     */
    private List<String> databaseTable = null;
    /**
     * 是否查询表名标记 Y查询表   N 不查询表
     */
    private String qryTableFlag = null;
    /**
     * No comment documents this code; like databaseTable and qryTableFlag it is explicitly set to
     * null, which is also the default databaseType gets.
     */
    private String databaseCode = null;
    /**
     * 数据库类型
     */
    private String  databaseType;

    public String getDatabaseType() {
        return databaseType;
    }

    public void setDatabaseType(String databaseType) {
        this.databaseType = databaseType;
    }

    public List<String> getDatabaseTable() {
        return databaseTable;
    }

    public void setDatabaseTable(List<String> databaseTable) {
        this.databaseTable = databaseTable;
    }

    public String getQryTableFlag() {
        return qryTableFlag;
    }

    public void setQryTableFlag(String qryTableFlag) {
        this.qryTableFlag = qryTableFlag;
    }

    public String getDatabaseCode() {
        return databaseCode;
    }

    public void setDatabaseCode(String databaseCode) {
        this.databaseCode = databaseCode;
    }

    /**
     * Prints databaseTable through the list's toString and quotes the two strings, so a null code
     * shows as databaseCode='null'; databaseType is not part of the output.
     */
    @Override
    public String toString() {
        return "SwapLinkdbReqBO{" +
                "databaseTable=" + databaseTable +
                ", qryTableFlag='" + qryTableFlag + '\'' +
                ", databaseCode='" + databaseCode + '\'' +
                '}';
    }
}
