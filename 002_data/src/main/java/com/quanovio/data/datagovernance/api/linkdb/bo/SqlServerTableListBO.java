/*
 * Serializable list of TableBO records with plain accessors and a toString that embeds the list's
 * own string form.
 */
package com.quanovio.data.datagovernance.api.linkdb.bo;

import com.quanovio.data.linkdb.bo.TableBO;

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

    /**
     * Prints tableBOList through List.toString, so the output shows null when the list is unset
     * and relies on TableBO.toString for each element.
     */
    @Override
    public String toString() {
        return "SqlServerTableListBO{" +
                "tableBOList=" + tableBOList +
                '}';
    }
}
