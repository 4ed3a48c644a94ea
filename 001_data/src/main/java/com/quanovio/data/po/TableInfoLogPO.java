/*
 * Records a change to a table's settings: the source table and table name, the database and task
 * they belong to, the swap mode and query condition, the partition mode and condition, status and
 * configuration state, and the operator and time of the change. All fields start null and
 * accessors store and return values unchanged, with one exception: getOrderBy never returns null
 * and trims the sort text. Setters do not trim, so names and conditions keep the exact spacing
 * callers give.
 */
package com.quanovio.data.po;

import java.util.Date;

/** 表信息变更记录表Pojo **/
public class TableInfoLogPO {

    /** unid UNID - UNID **/ 
    private Long unid = null;

    /** database_table_id databasetableid - 数据库表id **/ 
    private String databaseTableId = null;

    /** task_id taskid - 任务id **/ 
    private String taskId = null;

    /** database_code databasecode - 数据源代码 **/ 
    private String databaseCode = null;

    /** source_table sourceTable - 源表名 **/ 
    private String sourceTable = null;

    /** database_table databasetable - 表名 **/ 
    private String databaseTable = null;

    /** database_table_name databasetablename - 表名称 **/ 
    private String databaseTableName = null;

    /** swap_mode swapmode - 交换模式 **/ 
    private String swapMode = null;

    /** query_where querywhere - 查询条件 **/ 
    private String queryWhere = null;

    /** create_time createtime - 创建时间 **/ 
    private Date createTime = null;

    /** 最后修改时间 **/ 
    private Date updateTime = null;

    /** status status - 状态 **/ 
    private String status = null;

    /** config_state configstate - 配置状态 **/ 
    private String configState = null;

    /** oper_id2 operid2 - 操作人id **/ 
    private String operId2 = null;

    /** 操作人名称 **/ 
    private String operName2 = null;

    /** oper_date operdate - 操作时间 **/ 
    private Date operDate = null;

    /** 分区方式 **/ 
    private String partionMode = null;

    /** 分区条件 **/ 
    private String partionWhere = null;

    /** 排序**/ 
    private String orderBy = null;

    /** 获取unid **/ 
    public Long getUnid() {
        // unid is boxed, so it can be null before one is assigned.
        return unid;
    }

    /** 设置unid **/ 
    public void setUnid(Long nunid) {
        this.unid = nunid;
    }

    /** 获取databaseTableId **/ 
    public String getDatabaseTableId() {
        return databaseTableId;
    }

    /** 设置databaseTableId **/ 
    public void setDatabaseTableId(String sdatabaseTableId) {
        // Identifiers such as databaseTableId and taskId are Strings here, unlike the Long codes
        // used by other holders, so they are compared with equals, not ==.
        this.databaseTableId = sdatabaseTableId;
    }

    /** 获取taskId **/ 
    public String getTaskId() {
        return taskId;
    }

    /** 设置taskId **/ 
    public void setTaskId(String staskId) {
        this.taskId = staskId;
    }

    /** 获取databaseCode **/ 
    public String getDatabaseCode() {
        return databaseCode;
    }

    /** 设置databaseCode **/ 
    public void setDatabaseCode(String sdatabaseCode) {
        this.databaseCode = sdatabaseCode;
    }

    /** 获取sourceTable **/ 
    public String getSourceTable() {
        return sourceTable;
    }

    /** 设置sourceTable **/ 
    public void setSourceTable(String ssourceTable) {
        this.sourceTable = ssourceTable;
    }

    /** 获取databaseTable **/ 
    public String getDatabaseTable() {
        return databaseTable;
    }

    /** 设置databaseTable **/ 
    public void setDatabaseTable(String sdatabaseTable) {
        this.databaseTable = sdatabaseTable;
    }

    /** 获取databaseTableName **/ 
    public String getDatabaseTableName() {
        return databaseTableName;
    }

    /** 设置databaseTableName **/ 
    public void setDatabaseTableName(String sdatabaseTableName) {
        this.databaseTableName = sdatabaseTableName;
    }

    /** 获取swapMode **/ 
    public String getSwapMode() {
        return swapMode;
    }

    /** 设置swapMode **/ 
    public void setSwapMode(String sswapMode) {
        this.swapMode = sswapMode;
    }

    /** 获取queryWhere **/ 
    public String getQueryWhere() {
        return queryWhere;
    }

    /** 设置queryWhere **/ 
    public void setQueryWhere(String squeryWhere) {
        // The query condition is kept verbatim as text; nothing here parses it or checks that it
        // is a valid condition.
        this.queryWhere = squeryWhere;
    }

    /** 获取createTime **/ 
    public Date getCreateTime() {
        return createTime;
    }

    /** 设置createTime **/ 
    public void setCreateTime(Date dcreateTime) {
        // Dates are held by reference; a caller that later changes the Date it passed also changes
        // this record.
        this.createTime = dcreateTime;
    }

    public Date getUpdateTime() {
        // updateTime, createTime and operDate are independent fields; no ordering between them is
        // enforced here.
        return updateTime;
    }

    /** 设置updateTime **/ 
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /** 获取status **/ 
    public String getStatus() {
        return status;
    }

    /** 设置status **/ 
    public void setStatus(String sstatus) {
        this.status = sstatus;
    }

    /** 获取configState **/ 
    public String getConfigState() {
        return configState;
    }

    /** 设置configState **/ 
    public void setConfigState(String sconfigState) {
        // configState is held separately from status; each is free text set without validation.
        this.configState = sconfigState;
    }

    /** 获取operId2 **/ 
    public String getOperId2() {
        return operId2;
    }

    /** 设置operId2 **/ 
    public void setOperId2(String soperId2) {
        // operId2 and operName2 are set independently, so nothing here keeps the id and name
        // consistent.
        this.operId2 = soperId2;
    }

    public String getOperName2() {
        return operName2;
    }

    public void setOperName2(String operName2) {
        this.operName2 = operName2;
    }

    /** 获取operDate **/ 
    public Date getOperDate() {
        return operDate;
    }

    /** 设置operDate **/ 
    public void setOperDate(Date doperDate) {
        this.operDate = doperDate;
    }

    public String getOrderBy() {
        // A null sort value yields "" and any other is trimmed, so a caller can append the result
        // without a null check; " create_time " becomes "create_time".
        return orderBy == null ? "" : orderBy.trim();
    }

    public void setOrderBy(String orderBy) {
        // Stored raw; normalisation happens only in getOrderBy.
        this.orderBy = orderBy;
    }

    public String getPartionMode() {
        // Partition mode and condition are plain text, with no check that a condition is present
        // when a mode is set.
        return partionMode;
    }

    public void setPartionMode(String partionMode) {
        this.partionMode = partionMode;
    }

    public String getPartionWhere() {
        return partionWhere;
    }

    public void setPartionWhere(String partionWhere) {
        this.partionWhere = partionWhere;
    }
}
