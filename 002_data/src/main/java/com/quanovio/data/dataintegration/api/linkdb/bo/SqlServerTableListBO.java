/*
 * Wraps a list of TableBO entries behind a getter and setter, with a toString for logging.
 */
package com.quanovio.data.dataintegration.api.linkdb.bo;

import com.quanovio.data.linkdb.bo.TableBO;

import java.io.Serializable;
import java.util.List;

/**
 * 连接SQLServer是获取表名和数据条数的列表
 *
 */
public class SqlServerTableListBO implements Serializable {

    private static final long serialVersionUID = -2905893586686555740L;;

    private List<TableBO> tableBOList;

    public List<TableBO> getTableBOList() {
        return tableBOList;
    }

    public void setTableBOList(List<TableBO> tableBOList) {
        this.tableBOList = tableBOList;
    }

    /**
     * String concatenation renders a null list as tableBOList=null and otherwise uses the list's
     * own toString, which calls each TableBO's toString.
     */
    @Override
    public String toString() {
        return "SqlServerTableListBO{" +
                "tableBOList=" + tableBOList +
                '}';
    }
}
