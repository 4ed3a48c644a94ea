/*
 * Holds the inputs for generating a snapshot table script: the source table, the snapshot table,
 * and the snapshot table's partition key and value, plus scheduling values and an optional
 * dropDay. All four table strings carry @NotEmpty, so the partition key has no "rq" default here
 * and must be supplied. Their explicit null initializers mean a new object fails validation until
 * each one is set.
 */
package com.quanovio.data.dwd.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.Date;

import javax.validation.constraints.NotEmpty;

/**
 *快照表生成脚本请求BO
 */
public class GetSnapshotTableStrBO extends SwapReqInfoBO{
    /**
     * Set explicitly so serialization does not derive a version. It matches the other request BOs
     * in this package.
     */
    private static final long serialVersionUID = -3645677351086856346L;
    private String crontabExpression;
    private Integer overTime;
    private Date effDate;

    private Date expDate;

    /**
     * 来源表【tableSourceName】
     */
     @NotEmpty(message = "来源表【tableSourceName】不能为空")
     private String tableSourceName = null ;

    /**
     * 快照表【tableZkName】
     */
    @NotEmpty(message = "快照表【tableZkName】不能为空")
    private String tableZkName = null;

    /*
   快照表数据分区补充【tableZkPartitionKey】
    */
    @NotEmpty(message = "快照表分区字段【tableZkPartitionKey】不能为空")
    private String  tableZkPartitionKey = null;

    /*
   快照表数据分区补充【tableZkPartitionValue】
    */
    @NotEmpty(message = "快照表分区值【tableZkPartitionValue】不能为空")
    private String  tableZkPartitionValue = null;
    /**
     * dropDay is a String with no constraint, so null, "" and non-numeric text all pass
     * validation. This class never parses it.
     */
    private String dropDay=null;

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

    public String getTableSourceName() {
        return tableSourceName;
    }

    public void setTableSourceName(String tableSourceName) {
        this.tableSourceName = tableSourceName;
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
     * Unlike the zipper request BOs, this partition key is required and starts as null, so leaving
     * it unset fails validation.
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

    public String getDropDay() {
        return dropDay;
    }

    public void setDropDay(String dropDay) {
        this.dropDay = dropDay;
    }
}
