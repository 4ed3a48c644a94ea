/*
 * Wraps a list of TableBO entries as a serializable response, with a toString for logging.
 */
package com.quanovio.data.dataintegration.api.linkdb.bo;

import com.quanovio.data.linkdb.bo.TableBO;

import java.io.Serializable;
import java.util.List;

/**
 * 连接数据库，创建表成功响应Entity
 *
 */
public class TableInfoListBO implements Serializable {

    private static final long serialVersionUID = -6473101333086982703L;;

    /**
     * Each element is a full TableBO object, not a string.
     */
    private List<TableBO> tableName;

    public List<TableBO> getTableName() {
        return tableName;
    }

    public void setTableName(List<TableBO> tableName) {
        this.tableName = tableName;
    }

    /**
     * A null list prints as tableName=null.
     */
    @Override
    public String toString() {
        return "TableInfoListBO{" +
                "tableName=" + tableName +
                '}';
    }
}
