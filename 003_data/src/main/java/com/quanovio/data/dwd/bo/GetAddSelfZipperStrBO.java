/*
 * Carries the inputs for building a zipper-table script string. These are the scheduling values
 * (cron expression, overtime, effective and expiry dates) and, as plain strings, the source and
 * target table names, the sort field, the window keys and the partition key and value. No field
 * carries @NotEmpty, unlike the other request BOs here, so validation never rejects a null or
 * empty value. The table fields have no access modifier, so classes in com.quanovio.data.dwd.bo
 * can read and write them directly without the accessors.
 */
package com.quanovio.data.dwd.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.Date;

/**
 * 新增拉链表字符串请求对象
 */

public class GetAddSelfZipperStrBO extends SwapReqInfoBO {
       /**
        * Declared explicitly so Java serialization does not compute a version from the class
        * shape. The same number appears in every request BO in this package.
        */
       private static final long serialVersionUID = -3645677351086856346L;

    private String crontabExpression;
    /**
     * overTime is a boxed Integer, and both dates are plain references, so each may be null.
     * Nothing here checks that effDate comes before expDate.
     */
    private Integer overTime;
    private Date effDate;

    private Date expDate;




    /**
     * 快照表【tableZkName】
     */
    String sourceTableName = null ;

    /*
    备份表名称tableZName】
     */
    String  targetTableName = null;

    /*
   拉链备份字段排序【tableSort】
    */
    String  sourceTableSort = null;

    /*
   快照表关联主键字段【tableZkKey】
    */
    String  sourceTableWindowKeys = null;

    /*
   快照表数据分区补充【tableZkPartitionKey】
    */
    String  sourceTablePartitionKey = null;

    /*
   快照表数据分区补充【tableZkPartitionValue】
    */
    String  sourceTablePartitionValue = null;


    /**
     * The accessors only read and write the fields: no trimming, defaulting or null checks.
     * Passing null to a setter returns the field to its initial null.
     */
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

    public String getSourceTableSort() {
        return sourceTableSort;
    }

    public void setSourceTableSort(String sourceTableSort) {
        this.sourceTableSort = sourceTableSort;
    }

    public String getSourceTableWindowKeys() {
        return sourceTableWindowKeys;
    }

    public void setSourceTableWindowKeys(String sourceTableWindowKeys) {
        this.sourceTableWindowKeys = sourceTableWindowKeys;
    }

    public String getSourceTablePartitionKey() {
        return sourceTablePartitionKey;
    }

    public void setSourceTablePartitionKey(String sourceTablePartitionKey) {
        this.sourceTablePartitionKey = sourceTablePartitionKey;
    }

    public String getSourceTablePartitionValue() {
        return sourceTablePartitionValue;
    }

    public void setSourceTablePartitionValue(String sourceTablePartitionValue) {
        this.sourceTablePartitionValue = sourceTablePartitionValue;
    }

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
}
