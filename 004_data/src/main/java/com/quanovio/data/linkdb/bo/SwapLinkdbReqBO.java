/*
 * Request object shared by getDbTable, createOdpsTable and insertTableColInfo: it names a database
 * by code, optionally a list of tables, and a query flag. All three fields start null and nothing
 * here checks them, so callers must set whatever the called service reads.
 */
package com.quanovio.data.linkdb.bo;

import java.io.Serializable;
import java.util.List;

public class SwapLinkdbReqBO  implements Serializable {

    private static final long serialVersionUID = -1412001242644993927L;

    /**
     * The setter keeps the caller's list itself, so later changes to that list show through this
     * request.
     */
    private List<String> databaseTable = null;
    private String qryTableFlag=null;
    private String databaseCode = null;

    public List<String> getDatabaseTable() { return databaseTable; }

    public void setDatabaseTable(List<String> databaseTable) { this.databaseTable = databaseTable; }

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

    @Override
    public String toString() {
        return "SwapLinkdbReqBO{" +
                "databaseTable=" + databaseTable +
                ", qryTableFlag='" + qryTableFlag + '\'' +
                ", databaseCode='" + databaseCode + '\'' +
                '}';
    }
}
