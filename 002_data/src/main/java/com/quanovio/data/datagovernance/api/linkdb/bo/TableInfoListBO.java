/*
 * Serializable result holding a list of TableBO records, returned by both getDbTable and
 * insertTableColInfo.
 */
package com.quanovio.data.datagovernance.api.linkdb.bo;

import com.quanovio.data.linkdb.bo.TableBO;

import java.io.Serializable;
import java.util.List;

public class TableInfoListBO implements Serializable {

    private static final long serialVersionUID = -6473101333086982703L;

    /**
     * Holds whole TableBO objects despite its name, not plain name strings.
     */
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
