/*
 * Request naming a database by code, a list of table names and a query flag; it is the input to
 * getDbTable, createOdpsTable and insertTableColInfo, and all three fields start null.
 */
package com.quanovio.data.datagovernance.api.linkdb.bo;

import java.io.Serializable;
import java.util.List;

public class SwapLinkdbReqBO implements Serializable {  //查询表 请求

    private static final long serialVersionUID = -1412001242644993927L;
    /**
     * Table names to act on; null by default, not an empty list, so callers must check before
     * iterating.
     */
    private List<String> databaseTable = null;
    private String qryTableFlag = null;
    private String databaseCode = null;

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
     * Quotes the two String fields but not the list, so an unset code prints as
     * databaseCode='null' while an unset list prints as databaseTable=null.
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
