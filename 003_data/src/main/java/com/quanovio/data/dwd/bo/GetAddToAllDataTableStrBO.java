/*
 * Holds the inputs for merging a full snapshot table with an incremental table into a new full
 * table. It carries three table names, a partition key and value for each source, the incremental
 * table's window and sort fields, and the shared scheduling values. The required strings use
 * javax.validation @NotEmpty, which rejects null and "" but accepts " ". The check runs only when
 * a Bean Validation validator is applied to the object. Both partition key fields default to "rq"
 * and have no constraint, so callers may leave them out.
 */
package com.quanovio.data.dwd.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import java.util.Date;

import javax.validation.constraints.NotEmpty;

/**
 * 全量+增量=》新全量请求对象
 */

public class GetAddToAllDataTableStrBO extends SwapReqInfoBO {
    /**
     * Fixed explicitly so the serialized form does not depend on a computed version. It is the
     * same number as in the other request BOs in this package.
     */
    private static final long serialVersionUID = -3645677351086856346L;


    /**
     * The four scheduling fields have no constraints. overTime is an Integer rather than an int,
     * so it can be null.
     */
    private String crontabExpression;
    private Integer overTime;
    private Date effDate;

    private Date expDate;


    /**
     * 全量表【tableZkName】
     */
      @NotEmpty(message = "全量表快照表【sourceTableZkName】不能为空")
      private String  sourceTableZkName ;

    /**
     * 增量表【tableIName】
     */
    @NotEmpty( message = "增量表【sourceTableIName】不能为空")
    private String  sourceTableIName ;

    /**
    全量表【targetTableAName】
     */
    @NotEmpty(message = "全量表【targetTableAName】不能为空")
    private String  targetTableAName;

    /**
     * 快照表分区字段【sourceTableZkPartitionKey】
     */
    private String  sourceTableZkPartitionKey="rq";

    /**
     * 快照表分区值【sourceTableZkPartitionValue】
     */
    @NotEmpty(message = "快照表分区值【sourceTableZkPartitionValue】不能为空")
    private String  sourceTableZkPartitionValue;

    /**
     * 增量表分区字段【sourceTableIPartitionKey】
     */
    private String  sourceTableIPartitionKey ="rq";

    /**
     * 增量表分区值【sourceTableIPartitionValue】
     */
    @NotEmpty(message = "增量表分区值【sourceTableIPartitionValue】不能为空")
    private String  sourceTableIPartitionValue;


    /**
     * 增量表开窗字段【sourceTableWindowKeys】
     */
    @NotEmpty(message = "增量表开窗字段【sourceTableWindowKeys】不能为空")
    private String   sourceTableWindowKeys;

    /**
     * 增量表排序字段【sourceTableSort】
     */
    @NotEmpty(message = "增量表排序字段【sourceTableSort】不能为空")
    private String sourceTableSort;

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

    public String getSourceTableZkName() {
        return sourceTableZkName;
    }

    /**
     * Setting a value here checks nothing. An empty snapshot table name, such as "", is reported
     * only when a validator runs, and the report uses the message on the field.
     */
    public void setSourceTableZkName(String sourceTableZkName) {
        this.sourceTableZkName = sourceTableZkName;
    }

    public String getSourceTableIName() {
        return sourceTableIName;
    }

    public void setSourceTableIName(String sourceTableIName) {
        this.sourceTableIName = sourceTableIName;
    }

    public String getTargetTableAName() {
        return targetTableAName;
    }

    public void setTargetTableAName(String targetTableAName) {
        this.targetTableAName = targetTableAName;
    }

    public String getSourceTableZkPartitionKey() {
        return sourceTableZkPartitionKey;
    }

    /**
     * Replacing the "rq" default with null or "" still passes validation, because only the
     * partition value fields are constrained.
     */
    public void setSourceTableZkPartitionKey(String sourceTableZkPartitionKey) {
        this.sourceTableZkPartitionKey = sourceTableZkPartitionKey;
    }

    public String getSourceTableZkPartitionValue() {
        return sourceTableZkPartitionValue;
    }

    /**
     * Partition values are required but their keys are not. A valid request therefore needs at
     * least the three table names, both partition values, the window keys and the sort field.
     */
    public void setSourceTableZkPartitionValue(String sourceTableZkPartitionValue) {
        this.sourceTableZkPartitionValue = sourceTableZkPartitionValue;
    }

    public String getSourceTableIPartitionKey() {
        return sourceTableIPartitionKey;
    }

    public void setSourceTableIPartitionKey(String sourceTableIPartitionKey) {
        this.sourceTableIPartitionKey = sourceTableIPartitionKey;
    }

    public String getSourceTableIPartitionValue() {
        return sourceTableIPartitionValue;
    }

    public void setSourceTableIPartitionValue(String sourceTableIPartitionValue) {
        this.sourceTableIPartitionValue = sourceTableIPartitionValue;
    }

    public String getSourceTableWindowKeys() {
        return sourceTableWindowKeys;
    }

    /**
     * Window keys and the sort field are both required. Any non-empty text passes whatever its
     * format, so "a,b" and "a" are treated alike.
     */
    public void setSourceTableWindowKeys(String sourceTableWindowKeys) {
        this.sourceTableWindowKeys = sourceTableWindowKeys;
    }

    public String getSourceTableSort() {
        return sourceTableSort;
    }

    public void setSourceTableSort(String sourceTableSort) {
        this.sourceTableSort = sourceTableSort;
    }
}
