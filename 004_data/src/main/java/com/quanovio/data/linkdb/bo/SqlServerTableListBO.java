/*
 * Serializable wrapper around a list of TableBO, each holding a table name, comment and columns;
 * toString prints the nested list through the TableBO and ColumnBO toString methods.
 */
package com.quanovio.data.linkdb.bo;

import java.io.Serializable;
import java.util.List;

public class SqlServerTableListBO implements Serializable {
    private static final long serialVersionUID = -2905893586686555740L;
    private List<TableBO> tableBOList;

    public List<TableBO> getTableBOList() {
        return tableBOList;
    }

    public void setTableBOList(List<TableBO> tableBOList) {
        this.tableBOList = tableBOList;
    }

    @Override
    public String toString() {
        return "SqlServerTableListBO{" +
                "tableBOList=" + tableBOList +
                '}';
    }
}
