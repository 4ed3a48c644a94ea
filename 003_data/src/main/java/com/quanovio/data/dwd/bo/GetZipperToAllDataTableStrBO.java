/*
 * Holds the inputs for turning a zipper table into a new full table. It carries the source and
 * target table names, the start and end columns that mark a row's zipper status, the end value
 * that marks valid rows, and the scheduling values. Four strings are @NotEmpty. tableZEndvalue has
 * no constraint and defaults to the text "9999-12-31".
 */
package com.quanovio.data.dwd.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.Date;

import javax.validation.constraints.NotEmpty;

/**
 * 拉链=》新全量请求对象
 */

public class GetZipperToAllDataTableStrBO extends SwapReqInfoBO {
    /**
     * Declared explicitly so serialization does not compute a version. It is shared with the other
     * request BOs in this package.
     */
    private static final long serialVersionUID = -3645677351086856346L;


    private String crontabExpression;
    private Integer overTime;
    private Date effDate;

    private Date expDate;


    /**
     * 来源表【sourceTableName】
     */
      @NotEmpty(message = "来源表【sourceTableName】不能为空")
      private String  sourceTableName ;

    /**
     * 全量表【targetTableName】
     */
    @NotEmpty( message = "目标表【targetTableName】不能为空")
    private String  targetTableName ;


    /**
     * 取筛选表的拉链表标志位的字段【tableZStartColumns】
     */
    @NotEmpty(message = "开始字段【tableZStartColumns】不能为空")
    private String tableZStartColumns;

    /**
     * 取筛选表的拉链表标志位的字段【tableZEndColumns】
     */
    @NotEmpty(message = "结束字段【tableZEndColumns】不能为空")
    private String tableZEndColumns;

    /**
     * 取筛选表的拉链表标志位有效区间【tableZEndvalue】
     */
    private String tableZEndvalue="9999-12-31";

    public String getCrontabExpression() {
        return crontabExpression;
    }

    public void setCrontabExpression(String crontabExpression) {
        this.crontabExpression = crontabExpression;
    }

    public Integer getOverTime() {
        return overTime;
    }

    public void setOverTime(Integer overTime) {
        this.overTime = overTime;
    }

    public Date getEffDate() {
        return effDate;
    }

    public void setEffDate(Date effDate) {
        this.effDate = effDate;
    }

    public Date getExpDate() {
        return expDate;
    }

    public void setExpDate(Date expDate) {
        this.expDate = expDate;
    }

    public String getSourceTableName() {
        return sourceTableName;
    }

    public void setSourceTableName(String sourceTableName) {
        this.sourceTableName = sourceTableName;
    }

    public String getTargetTableName() {
        return targetTableName;
    }

    public void setTargetTableName(String targetTableName) {
        this.targetTableName = targetTableName;
    }

    public String getTableZStartColumns() {
        return tableZStartColumns;
    }

    /**
     * Both the start and end column names are required, and neither is checked against a real
     * column here.
     */
    public void setTableZStartColumns(String tableZStartColumns) {
        this.tableZStartColumns = tableZStartColumns;
    }

    public String getTableZEndColumns() {
        return tableZEndColumns;
    }

    public void setTableZEndColumns(String tableZEndColumns) {
        this.tableZEndColumns = tableZEndColumns;
    }

    public String getTableZEndvalue() {
        return tableZEndvalue;
    }

    /**
     * Setting null or "" here passes validation, because only the other four strings are
     * constrained. The default is plain text rather than a Date, so no date format is checked.
     */
    public void setTableZEndvalue(String tableZEndvalue) {
        this.tableZEndvalue = tableZEndvalue;
    }
}
