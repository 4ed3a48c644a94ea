/*
 * Holds one create-table statement in a StringBuffer; the getter hands back the same buffer the
 * setter received, so appends made through either reference are shared.
 */
package com.quanovio.data.dataintegration.api.linkdb.bo;

import java.io.Serializable;

/**
 * 获取odps建表语句
 *
 */
public class OdpsSqlBO implements Serializable {

    private static final long serialVersionUID = 6090372118107456924L;

    StringBuffer odpsCreateTableSql = null;

    public StringBuffer getOdpsCreateTableSql(){
        return odpsCreateTableSql;
    }

    public void setOdpsCreateTableSql(StringBuffer odpsCreateTableSql) {
        this.odpsCreateTableSql = odpsCreateTableSql;
    }
}
