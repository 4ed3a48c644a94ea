/*
 * Holds one create-table statement as a mutable StringBuffer; the getter returns that same buffer,
 * so appending to it changes this object.
 */
package com.quanovio.data.linkdb.bo;

import java.io.Serializable;

public class OdpsSqlBO implements Serializable {

    private static final long serialVersionUID = 6090372118107456924L;
    StringBuffer odpsCreateTableSql = null;

    public StringBuffer getOdpsCreateTableSql() {
        return odpsCreateTableSql;
    }

    public void setOdpsCreateTableSql(StringBuffer odpsCreateTableSql) {
        this.odpsCreateTableSql = odpsCreateTableSql;
    }
}
