/*
 * Serializable wrapper around one mutable StringBuffer of create-table SQL; the setter stores and
 * the getter returns that same buffer object.
 */
package com.quanovio.data.datagovernance.api.linkdb.bo;

import java.io.Serializable;

public class OdpsSqlBO implements Serializable {

    private static final long serialVersionUID = 6090372118107456924L;
    /**
     * Null until set.
     */
    StringBuffer odpsCreateTableSql = null;

    public StringBuffer getOdpsCreateTableSql() {
        return odpsCreateTableSql;
    }

    public void setOdpsCreateTableSql(StringBuffer odpsCreateTableSql) {
        this.odpsCreateTableSql = odpsCreateTableSql;
    }
}
