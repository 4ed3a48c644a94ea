/*
 * Holds one collection rule as plain mutable state: the reporting department, source system,
 * database and table codes, the target database and table, query conditions, primary key codes, a
 * column set and SFTP name and matching options, all as strings. Each setter writes its field and
 * each getter reads it back unchanged, with no checks, trimming or conversion, so calls can come
 * in any order. Fields never set stay null, except operation, which starts at "2". toString prints
 * every field in declaration order for logging.
 */
package com.quanovio.data.dataintegration.api.collect.bo;

/**
 * Has no extends or implements clause, unlike the Lombok request objects beside it, and does not
 * override equals or hashCode, so two instances holding the same values compare unequal under
 * Object identity and should not be used as content-based map or set keys.
 */
public class CollectionRuleBO {
    // 操作代号
    private String operation = "2";
    // 采集方式
    private String swapMode;
    // 分区方式
    private String partionMode;
    // 上报单位名称
    private String deptName;
    // 上报单位编码
    private String deptCode;
    // 源系统编码
    private String sysCode;
    // 源系统名称
    private String sysName;
    // 源库名称
    private String databaseName;
    // 源库编码
    private String databaseCode;
    // 源库表
    private String databaseTable;
    // 目标库编码
    private String targetDatabaseCode;
    // 下发表英文名称
    private String sourceTable;
    // 交换任务名称
    private String taskName;
    // 主键编码集合
    private String primaryKeyCodes;
    // 查询条件
    private String queryWhere;
    // 自定义查询条件
    private String customQueryWhere;
    // 是否可描述
    private String needDesc;
    // 目标表名称
    private String targetTable;
    // 目标表名称中文
    private String targetTableComment;
    // 字段集合
    private String columnBOList;
    // 采集类型
    private String sftpType;
    // sftp 采集 name
    private String sftpName;
    // 匹配前缀
    private String sftpPre;
    // 匹配后缀
    private String sftpSuf;

    /**
     * Returns "2" on a new instance until setOperation is called; after that it returns whatever
     * was stored, including null.
     */
    public String getOperation() {
        return operation;
    }

    /**
     * Passing null replaces the default "2", and nothing later restores it, so toString would then
     * show operation='null'.
     */
    public void setOperation(String operation) {
        this.operation = operation;
    }

    public String getSwapMode() {
        return swapMode;
    }

    public void setSwapMode(String swapMode) {
        this.swapMode = swapMode;
    }

    public String getPartionMode() {
        return partionMode;
    }

    public void setPartionMode(String partionMode) {
        this.partionMode = partionMode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
    }

    public String getDatabaseCode() {
        return databaseCode;
    }

    public void setDatabaseCode(String databaseCode) {
        this.databaseCode = databaseCode;
    }

    public String getTargetDatabaseCode() {
        return targetDatabaseCode;
    }

    public void setTargetDatabaseCode(String targetDatabaseCode) {
        this.targetDatabaseCode = targetDatabaseCode;
    }

    public String getSourceTable() {
        return sourceTable;
    }

    public void setSourceTable(String sourceTable) {
        this.sourceTable = sourceTable;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * All primary key codes live in one string; this class neither splits nor checks it, so any
     * delimiter format is up to the code that fills and reads it.
     */
    public String getPrimaryKeyCodes() {
        return primaryKeyCodes;
    }

    public void setPrimaryKeyCodes(String primaryKeyCodes) {
        this.primaryKeyCodes = primaryKeyCodes;
    }

    /**
     * Stores the condition text exactly as given, without parsing or escaping, and toString prints
     * it in full.
     */
    public String getQueryWhere() {
        return queryWhere;
    }

    public void setQueryWhere(String queryWhere) {
        this.queryWhere = queryWhere;
    }

    /**
     * Kept separate from queryWhere; this class does not combine the two or choose between them.
     */
    public String getCustomQueryWhere() {
        return customQueryWhere;
    }

    public void setCustomQueryWhere(String customQueryWhere) {
        this.customQueryWhere = customQueryWhere;
    }

    public String getNeedDesc() {
        return needDesc;
    }

    public void setNeedDesc(String needDesc) {
        this.needDesc = needDesc;
    }

    public String getTargetTable() {
        return targetTable;
    }

    public void setTargetTable(String targetTable) {
        this.targetTable = targetTable;
    }

    public String getTargetTableComment() {
        return targetTableComment;
    }

    public void setTargetTableComment(String targetTableComment) {
        this.targetTableComment = targetTableComment;
    }

    /**
     * Despite holding a column set, the value is one string rather than a list, so callers must
     * serialize and parse the columns themselves.
     */
    public String getColumnBOList() {
        return columnBOList;
    }

    public void setColumnBOList(String columnBOList) {
        this.columnBOList = columnBOList;
    }

    public String getSftpType() {
        return sftpType;
    }

    public void setSftpType(String sftpType) {
        this.sftpType = sftpType;
    }

    public String getSftpName() {
        return sftpName;
    }

    public void setSftpName(String sftpName) {
        this.sftpName = sftpName;
    }

    /**
     * Stored verbatim; no matching against file names happens in this class.
     */
    public String getSftpPre() {
        return sftpPre;
    }

    public void setSftpPre(String sftpPre) {
        this.sftpPre = sftpPre;
    }

    /**
     * Like the prefix, the suffix is kept as given, and an empty string is not turned into null.
     */
    public String getSftpSuf() {
        return sftpSuf;
    }

    public void setSftpSuf(String sftpSuf) {
        this.sftpSuf = sftpSuf;
    }

    /**
     * These accessors come last, but the field is declared between databaseCode and
     * targetDatabaseCode, and toString prints it in that same place.
     */
    public String getDatabaseTable() {
        return databaseTable;
    }

    public void setDatabaseTable(String databaseTable) {
        this.databaseTable = databaseTable;
    }

    /**
     * Builds one line covering all 24 fields with each value in single quotes; a null field prints
     * as 'null', so a fresh instance shows operation='2', swapMode='null', and a stored literal
     * "null" cannot be told apart from an unset field.
     */
    @Override
    public String toString() {
        return "CollectionRuleBO{" +
                "operation='" + operation + '\'' +
                ", swapMode='" + swapMode + '\'' +
                ", partionMode='" + partionMode + '\'' +
                ", deptName='" + deptName + '\'' +
                ", deptCode='" + deptCode + '\'' +
                ", sysCode='" + sysCode + '\'' +
                ", sysName='" + sysName + '\'' +
                ", databaseName='" + databaseName + '\'' +
                ", databaseCode='" + databaseCode + '\'' +
                ", databaseTable='" + databaseTable + '\'' +
                ", targetDatabaseCode='" + targetDatabaseCode + '\'' +
                ", sourceTable='" + sourceTable + '\'' +
                ", taskName='" + taskName + '\'' +
                ", primaryKeyCodes='" + primaryKeyCodes + '\'' +
                ", queryWhere='" + queryWhere + '\'' +
                ", customQueryWhere='" + customQueryWhere + '\'' +
                ", needDesc='" + needDesc + '\'' +
                ", targetTable='" + targetTable + '\'' +
                ", targetTableComment='" + targetTableComment + '\'' +
                ", columnBOList='" + columnBOList + '\'' +
                ", sftpType='" + sftpType + '\'' +
                ", sftpName='" + sftpName + '\'' +
                ", sftpPre='" + sftpPre + '\'' +
                ", sftpSuf='" + sftpSuf + '\'' +
                '}';
    }
}
