/*
 * Result type of getDbTable and insertTableColInfo; its tableName field holds whole TableBO
 * entries, each with a name, comment and column list, not bare names.
 */
package com.quanovio.data.linkdb.bo;

import java.io.Serializable;
import java.util.List;

public class TableInfoListBO implements Serializable {

    private static final long serialVersionUID = -6473101333086982703L;
    private List<TableBO> tableName;

    public List<TableBO> getTableName() {
        return tableName;
    }

    public void setTableName(List<TableBO> tableName) {
        this.tableName = tableName;
    }

    @Override
    public String toString() {
        return "TableInfoListBO{" +
                "tableName=" + tableName +
                '}';
    }
}
