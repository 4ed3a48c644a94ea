/*
 * Serializable pair of a database table identifier and its table name, both plain strings with no
 * validation.
 */
package com.quanovio.data.table.bo;

import java.io.Serializable;

public class DaTableInfoBO implements Serializable {

    private static final long serialVersionUID = 304113027615247288L;

    /**
     * 表唯一识别码
     */
    private String databaseTableId;

    /**
     * 表名
     */
    private String databaseTable;

    public String getDatabaseTableId() {
        return databaseTableId;
    }

    /**
     * The identifier is a String here, whereas the query request types in this package pick a
     * record by a Long unid.
     */
    public void setDatabaseTableId(String databaseTableId) {
        this.databaseTableId = databaseTableId;
    }

    public String getDatabaseTable() {
        return databaseTable;
    }

    public void setDatabaseTable(String databaseTable) {
        this.databaseTable = databaseTable;
    }

}
