/*
 * Serializable description of one table: its name, comment, partition column and column list, held
 * as plain fields behind hand-written getters and setters with no checks.
 */
package com.quanovio.data.linkdb.bo;

import java.io.Serializable;
import java.util.List;

public class TableBO implements Serializable{

    private static final long serialVersionUID = -3084567041077781208L;

    private String tableName;

    private String tableComment;

    private String partitionColumn;

    /**
     * The setter stores the caller's list reference and the getter hands that same reference back,
     * so later changes to the list show through.
     */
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

    public String getPartitionColumn() {
        return partitionColumn;
    }

    public void setPartitionColumn(String partitionColumn) {
        this.partitionColumn = partitionColumn;
    }

    @Override
    public String toString() {
        // Each field is printed as is, the columns through the list's own toString, so a null
        // field appears as the text null.
        return "TableBO{" +
                "tableName='" + tableName + '\'' +
                ", tableComment='" + tableComment + '\'' +
                ", partitionColumn='" + partitionColumn + '\'' +
                ", columnBOList=" + columnBOList +
                '}';
    }
}
