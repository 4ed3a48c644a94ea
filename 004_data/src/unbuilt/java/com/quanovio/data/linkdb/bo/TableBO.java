/*
 * Describes one table by name and comment plus its ordered list of ColumnBO, and is the unit
 * returned by the link services and nested in TableInfoListBO and SqlServerTableListBO. toString
 * expands every column through ColumnBO.toString, so a wide table prints as one long line; the
 * list setter and getter share the caller's reference without copying.
 */
package com.quanovio.data.linkdb.bo;

import java.io.Serializable;
import java.util.List;

public class TableBO implements Serializable {
    private static final long serialVersionUID = -3084567041077781208L;
    private String tableName;
    private String tableComment;
    private List<ColumnBO> columnBOList;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableComment() {
        return tableComment;
    }

    public void setTableComment(String tableComment) {
        this.tableComment = tableComment;
    }

    public List<ColumnBO> getColumnBOList() {
        return columnBOList;
    }

    public void setColumnBOList(List<ColumnBO> columnBOList) {
        this.columnBOList = columnBOList;
    }

    @Override
    public String toString() {
        return "TableBO{" +
                "tableName='" + tableName + '\'' +
                ", tableComment='" + tableComment + '\'' +
                ", columnBOList=" + columnBOList +
                '}';
    }
}
