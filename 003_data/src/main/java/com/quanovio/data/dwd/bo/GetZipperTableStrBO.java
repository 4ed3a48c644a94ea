/*
 * Holds the inputs for building a zipper table script from a snapshot table. It carries the
 * snapshot name and partition, a second table named by tableZzName with its sort column and sort
 * number, the zipper table name, the column that supplies the start time, the start and end
 * columns, and the join keys. Eight string fields carry @NotEmpty. The other three default to
 * "rq", "rank" and "1" and have no constraint. The scheduling fields have no constraint either, as
 * in the other request BOs.
 */
package com.quanovio.data.dwd.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.Date;

import javax.validation.constraints.NotEmpty;

/**
 * 拉链表字符串请求对象
 */

public class GetZipperTableStrBO extends SwapReqInfoBO {
       /**
        * Set explicitly so serialization does not compute a version. It is the same value used
        * across this package's request BOs.
        */
       private static final long serialVersionUID = -3645677351086856346L;

    private String crontabExpression;
    private Integer overTime;
    private Date effDate;

    private Date expDate;


    /**
     * 快照表【tableZkName】
     */
    @NotEmpty(message = "拉链表快照表【tableZkName】不能为空")
    private String tableZkName ;

    /*
   快照表数据分区补充【tableZkPartitionKey】
    */
    private String  tableZkPartitionKey = "rq";

    /*
   快照表数据分区补充【tableZkPartitionValue】
    */
    @NotEmpty(message = "拉链表快照表分区值【tableZkPartitionValue】不能为空")
    private String  tableZkPartitionValue;

    /*
    拉链备份表名称tableZzName】
     */
    @NotEmpty(message = "增量拉链表【tableZzName】不能为空")
    private String  tableZzName ;

    /*
  拉链备份字段排序【tableZzSortColumns】,默认是rank
   */
    private String  tableZzSortColumns = "rank";

    /*
  拉链备份字段排序【tableZzSortNumber】,默认是1
   */
    private String  tableZzSortNumber = "1";


    /*
   拉链表名称【tableZName】
    */
    @NotEmpty(message = "拉链表【tableZName】不能为空")
    private String  tableZName;

    /*
   数据开始时间的取值来源【tableZZipColumns 】
    */
    @NotEmpty(message = "数据开始时间的取值来源【tableZZipColumns】不能为空")
    private String  tableZZipColumns ;

    /*
   开始字段【tableZStartColumns】
    */
    @NotEmpty(message = "开始字段【tableZStartColumns】不能为空")
    private String  tableZStartColumns;

    /*
   结束字段【tableZEndColumns】
    */
    @NotEmpty(message = "结束字段【tableZEndColumns】不能为空")
    private String  tableZEndColumns;

    /*
   拉链建key【joinfields】
    */
    @NotEmpty(message = "拉链建【joinfields】不能为空")
    private String  joinfields;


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

    public String getTableZkName() {
        return tableZkName;
    }

    public void setTableZkName(String tableZkName) {
        this.tableZkName = tableZkName;
    }

    public String getTableZkPartitionKey() {
        return tableZkPartitionKey;
    }

    /**
     * Defaults to "rq". Overriding it with null or "" is not caught by validation.
     */
    public void setTableZkPartitionKey(String tableZkPartitionKey) {
        this.tableZkPartitionKey = tableZkPartitionKey;
    }

    public String getTableZkPartitionValue() {
        return tableZkPartitionValue;
    }

    public void setTableZkPartitionValue(String tableZkPartitionValue) {
        this.tableZkPartitionValue = tableZkPartitionValue;
    }

    public String getTableZzName() {
        return tableZzName;
    }

    public void setTableZzName(String tableZzName) {
        this.tableZzName = tableZzName;
    }

    public String getTableZzSortColumns() {
        return tableZzSortColumns;
    }

    /**
     * Defaults to "rank" when left unset. A setter call with null is accepted because the field
     * has no constraint.
     */
    public void setTableZzSortColumns(String tableZzSortColumns) {
        this.tableZzSortColumns = tableZzSortColumns;
    }

    public String getTableZzSortNumber() {
        return tableZzSortNumber;
    }

    /**
     * The sort number is held as text with the default "1". A setter accepts non-numeric strings
     * such as "a", because nothing here parses or constrains the value.
     */
    public void setTableZzSortNumber(String tableZzSortNumber) {
        this.tableZzSortNumber = tableZzSortNumber;
    }

    public String getTableZName() {
        return tableZName;
    }

    public void setTableZName(String tableZName) {
        this.tableZName = tableZName;
    }

    public String getTableZZipColumns() {
        return tableZZipColumns;
    }

    /**
     * Required. This names the column that supplies the data start time, which is separate from
     * the start and end column names that follow.
     */
    public void setTableZZipColumns(String tableZZipColumns) {
        this.tableZZipColumns = tableZZipColumns;
    }

    public String getTableZStartColumns() {
        return tableZStartColumns;
    }

    public void setTableZStartColumns(String tableZStartColumns) {
        this.tableZStartColumns = tableZStartColumns;
    }

    public String getTableZEndColumns() {
        return tableZEndColumns;
    }

    public void setTableZEndColumns(String tableZEndColumns) {
        this.tableZEndColumns = tableZEndColumns;
    }

    public String getJoinfields() {
        return joinfields;
    }

    public void setJoinfields(String joinfields) {
        this.joinfields = joinfields;
    }
}
