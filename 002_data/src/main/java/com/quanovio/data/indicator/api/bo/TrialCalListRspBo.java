/*
 * Result of a trial calculation: column headers, rows as raw maps, and two SQL strings, sql and
 * mSql, exposed through plain accessors.
 */
package com.quanovio.data.indicator.api.bo;

import java.util.List;
import java.util.Map;

public class TrialCalListRspBo {
    /**
     * 表头list
     */
    private List<TableHeadInfo> tableHeadInfos;

    /**
     * 数据list
     */
    private List<Map> tableInfoList;

    /**
     * SQL
     */
    private String sql;

    private String mSql;

    public String getmSql() {
        return mSql;
    }

    public void setmSql(String mSql) {
        this.mSql = mSql;
    }

    public List<TableHeadInfo> getTableHeadInfos() {
        return tableHeadInfos;
    }

    public void setTableHeadInfos(List<TableHeadInfo> tableHeadInfos) {
        this.tableHeadInfos = tableHeadInfos;
    }

    /**
     * Rows are raw Map values, so their keys and values are untyped and nothing here ties them to
     * the header list.
     */
    public List<Map> getTableInfoList() {
        return tableInfoList;
    }

    public void setTableInfoList(List<Map> tableInfoList) {
        this.tableInfoList = tableInfoList;
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }
}
