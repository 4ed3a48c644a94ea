/*
 * Holds one request's settings as a mutable object: the target department and table, a list of
 * ColumnBO column entries, source table and database identifiers, task identity and schedule
 * values, kfk connection options including SASL and SSL settings, SFTP file options, query bounds,
 * partition flags, cache values and a flowId. Callers fill it through the no-argument constructor
 * and the setters, or through the three-argument constructor, and read it back through the
 * getters. No method here checks a value or needs calls in a set order. equals and hashCode read
 * every field declared here through its getter, in one fixed order, and never consult ReqInfo's
 * state.
 */
package com.quanovio.data.api.bo;

import com.quanovio.plugin.base.bo.ReqInfo;

import java.util.List;

/**
 * Most fields have no access modifier, so they are package-private: code in
 * com.quanovio.data.api.bo can read or write them directly, skipping the setters. The kfk, SASL,
 * SSL, SFTP, partition, cache and flowId fields are private and reachable only through their
 * accessors.
 */
public class CreateSqlReqBo extends ReqInfo {
    /**
     * Java serialization compares this value when an instance is read back. Keeping it fixed lets
     * data written before a field change still load, while changing it makes earlier serialized
     * instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8012793808764808114L;
    /**
     * 目标部门
     */
    String deptNo;
    /**
     * 目标部门
     */
    String deptName;
    /**
     * 表的名称
     */
    String tableName;
    /**
     * prefix table_name:表名
     */
    String tableNameContent;
    /**
     * Holds the list reference exactly as passed to setColumnBo. equals and hashCode use List's
     * own equality and hash, so column order matters and each element's equality decides the
     * match.
     */
    List<ColumnBO> columnBo;
    /**
     * 来源表编码.source_table_name
     */
    String sourceTableName;
    /**
     * 业务类型.
     */
    String bizType;
    /**
     * 来源数据库编码.
     */
    String databaseCode;
    /**
     * 来源数据库ID.
     */
    Long databaseUnid;
    /**
     * 交换方式：1.仅复制 2.仅添加 3.覆盖
     */
    String swapMode;
    /**
     * 复制任务编号
     */
    String taskId;
    /**
     * 任务名称
     */
    String taskName;
    /**
     * 交换周期 1-一次，2-一年，3-半年，4-季度，5-月，6-周，7-天
     */
    String swapCycle;
    /**
     * 采集方式：只针对单表增量的任务
     */
    String swapFreq;
    /**
     * 任务生效时间.
     */
    String effDate;
    /**
     * 任务失效时间.
     */
    String expDate;
    /**
     * 采集范围: 是否主键表 主键表即单表，全量同步时以主键进行分割
     */
    String isPrimary;
    /**
     * 类型：entity为实体表
     * 对象为暂时不用的
     */
    String databaseType;

    /**
     * The field name has a lowercase f, so its bean property and accessors are getKfkfileId and
     * setKfkfileId, unlike kfkFileName on the next line. Tools that map properties by name need
     * that exact spelling.
     */
    String kfkfileId;
    /**
     * This is a separate property from kfkfileId; the two names differ only in case, so a property
     * lookup that ignores case could mix them up.
     */
    String kfkFileName;
    /**
     * kfk_format
     * 数据格式：C 二进制，T 文本，D 二维文本，F 固定长度文本，X 扩展二维文本
     */
    private String kfkFormat;
    /**
     * kfk_protocol
     * 协议类型：PLAINTEXT：明文，KERBEROS：认证，SASL：安全，SSL：加密
     */
    private String kfkProtocol;
    /**
     * sasl_mechanism
     * 安全协议类型：GSSAPI，PLAIN，SCRAM-SHA-256，SCRAM-SHA-512
     */
    private String saslMechanism;
    /**
     * sasl_username
     * 安全协议用户名
     */
    private String saslUsername;
    /**
     * sasl_password
     * 安全协议密码
     */
    private String saslPassword;
    /**
     * ssl_ca_location
     * SSL证书归档文件
     */
    private String sslCaLocation;
    /**
     * ssl_cert_location
     * SSL客户端证书文件
     */
    private String sslCertLocation;
    /**
     * ssl_key_location
     * SSL客户端密钥文件
     */
    private String sslKeyLocation;
    /**
     * ssl_key_password
     * SSL客户端密钥密码
     */
    private String sslKeyPassword;
    /**
     * 复制任务大类。同步类数据使用 DATA   抽取类 ETL  接入类 ACCESS
     */
    String taskBigType;
    /**
     * 复制任务子类
     */
    String taskSubType;
    /**
     * 查询条件，含where关键字
     */
    String qryWhere;

    /*
     * 每次查询条数
     */
    Integer limitNum;

    /**
     * 超时时间，单位秒
     */
    Integer overTime;

    /**
     * 查询开始日期
     */
    String startDate;
    /**
     * 查询结束日期
     */

    String endDate;
    /**
     * The statement text is kept as given. Nothing in this class parses, trims or escapes it, and
     * toString prints it in full.
     */
    private String sqlContent; // 原始语句

    /**
     * The SFTP values are plain strings with no defaults, so each stays null until a setter
     * assigns it.
     */
    private String sftpType;
    private String sftpName;
    private String sftpPre;


    private String sftpSuf;
    /**
     * The separator is kept as one string, so a multi-character separator or an empty string is
     * stored unchanged.
     */
    private String sftpDataSplit;//文件数据分隔符
    private String sftpFileType;
    /**
     * The name is spelled partation, and so are its accessors getPartationDate and
     * getPartationCon. Any code or mapping that refers to the property must use that spelling.
     */
    private String partationDate;
    private String partationCon;
    /**
     * These two flags are Strings, not booleans, so any text, including null and the empty string,
     * is stored and compared as written.
     */
    private String dynPartFlag;
    private String mysqlPartFlag;


    /**
     * Leaves every field declared here null. Declaring the three-argument constructor removes
     * Java's implicit default constructor, so this one is what keeps new CreateSqlReqBo()
     * available.
     */
    public CreateSqlReqBo() {
    }

    /**
     * Both are Integer wrappers rather than int, so null means unset and is distinct from 0 in
     * equals. Assigning a null value to an int variable throws NullPointerException on unboxing.
     */
    private Integer cacheFlag;
    private Integer cacheTime;
    /**
     * 第三方服务id
     */
    private Long flowId;

    /**
     * Sets only tableName, taskId and flowId; every other field stays null. The arguments are
     * stored as given, so nulls are accepted.
     */
    public CreateSqlReqBo(String tableName, String taskId, Long flowId) {
        this.tableName = tableName;
        this.taskId = taskId;
        this.flowId = flowId;
    }

    /**
     * equals, hashCode and toString read fields through these getters rather than directly. A
     * subclass that overrides a getter therefore changes what those three methods compare, hash
     * and print.
     */
    public String getDeptNo() {
        return this.deptNo;
    }

    public String getDeptName() {
        return this.deptName;
    }

    public String getTableName() {
        return this.tableName;
    }

    public String getTableNameContent() {
        return this.tableNameContent;
    }

    /**
     * Returns the stored list itself. Adding or removing entries through it changes this object's
     * equality and hash code, including while the object sits in a HashSet or serves as a HashMap
     * key.
     */
    public List<ColumnBO> getColumnBo() {
        return this.columnBo;
    }

    public String getSourceTableName() {
        return this.sourceTableName;
    }

    public String getBizType() {
        return this.bizType;
    }

    public String getDatabaseCode() {
        return this.databaseCode;
    }

    public Long getDatabaseUnid() {
        return this.databaseUnid;
    }

    public String getSwapMode() {
        return this.swapMode;
    }

    public String getTaskId() {
        return this.taskId;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public String getSwapCycle() {
        return this.swapCycle;
    }

    public String getSwapFreq() {
        return this.swapFreq;
    }

    public String getEffDate() {
        return this.effDate;
    }

    public String getExpDate() {
        return this.expDate;
    }

    public String getIsPrimary() {
        return this.isPrimary;
    }

    public String getDatabaseType() {
        return this.databaseType;
    }

    public String getKfkfileId() {
        return this.kfkfileId;
    }

    public String getKfkFileName() {
        return this.kfkFileName;
    }

    public String getKfkFormat() {
        return this.kfkFormat;
    }

    public String getKfkProtocol() {
        return this.kfkProtocol;
    }

    public String getSaslMechanism() {
        return this.saslMechanism;
    }

    public String getSaslUsername() {
        return this.saslUsername;
    }

    /**
     * Returns the value as stored; only toString masks it.
     */
    public String getSaslPassword() {
        return this.saslPassword;
    }

    public String getSslCaLocation() {
        return this.sslCaLocation;
    }

    public String getSslCertLocation() {
        return this.sslCertLocation;
    }

    public String getSslKeyLocation() {
        return this.sslKeyLocation;
    }

    public String getSslKeyPassword() {
        return this.sslKeyPassword;
    }

    public String getTaskBigType() {
        return this.taskBigType;
    }

    public String getTaskSubType() {
        return this.taskSubType;
    }

    public String getQryWhere() {
        return this.qryWhere;
    }

    /**
     * May return null when the value was never set, so callers that unbox it into an int need a
     * null check first.
     */
    public Integer getLimitNum() {
        return this.limitNum;
    }

    public Integer getOverTime() {
        return this.overTime;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getSqlContent() {
        return this.sqlContent;
    }

    public String getSftpType() {
        return this.sftpType;
    }

    public String getSftpName() {
        return this.sftpName;
    }

    public String getSftpPre() {
        return this.sftpPre;
    }

    public String getSftpSuf() {
        return this.sftpSuf;
    }

    public String getSftpDataSplit() {
        return this.sftpDataSplit;
    }

    public String getSftpFileType() {
        return this.sftpFileType;
    }

    public String getPartationDate() {
        return this.partationDate;
    }

    public String getPartationCon() {
        return this.partationCon;
    }

    public String getDynPartFlag() {
        return this.dynPartFlag;
    }

    public String getMysqlPartFlag() {
        return this.mysqlPartFlag;
    }

    public Integer getCacheFlag() {
        return this.cacheFlag;
    }

    public Integer getCacheTime() {
        return this.cacheTime;
    }

    public Long getFlowId() {
        return this.flowId;
    }

    /**
     * None of the setters validate their argument or check it against other fields; each one
     * replaces the field with the argument, null included.
     */
    public void setDeptNo(final String deptNo) {
        this.deptNo = deptNo;
    }

    public void setDeptName(final String deptName) {
        this.deptName = deptName;
    }

    public void setTableName(final String tableName) {
        this.tableName = tableName;
    }

    public void setTableNameContent(final String tableNameContent) {
        this.tableNameContent = tableNameContent;
    }

    /**
     * Stores the given reference without copying it, so a caller that keeps the list and later
     * changes it also changes this object.
     */
    public void setColumnBo(final List<ColumnBO> columnBo) {
        this.columnBo = columnBo;
    }

    public void setSourceTableName(final String sourceTableName) {
        this.sourceTableName = sourceTableName;
    }

    public void setBizType(final String bizType) {
        this.bizType = bizType;
    }

    public void setDatabaseCode(final String databaseCode) {
        this.databaseCode = databaseCode;
    }

    public void setDatabaseUnid(final Long databaseUnid) {
        this.databaseUnid = databaseUnid;
    }

    /**
     * Accepts any string. The documented codes 1 to 3 are not enforced here, so an out-of-range
     * code such as "4" is stored unchanged.
     */
    public void setSwapMode(final String swapMode) {
        this.swapMode = swapMode;
    }

    public void setTaskId(final String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(final String taskName) {
        this.taskName = taskName;
    }

    /**
     * The documented cycle codes 1 to 7 are not checked. The value is kept as a string, so "01"
     * and "1" count as different values in equals.
     */
    public void setSwapCycle(final String swapCycle) {
        this.swapCycle = swapCycle;
    }

    public void setSwapFreq(final String swapFreq) {
        this.swapFreq = swapFreq;
    }

    public void setEffDate(final String effDate) {
        this.effDate = effDate;
    }

    public void setExpDate(final String expDate) {
        this.expDate = expDate;
    }

    public void setIsPrimary(final String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setDatabaseType(final String databaseType) {
        this.databaseType = databaseType;
    }

    public void setKfkfileId(final String kfkfileId) {
        this.kfkfileId = kfkfileId;
    }

    public void setKfkFileName(final String kfkFileName) {
        this.kfkFileName = kfkFileName;
    }

    public void setKfkFormat(final String kfkFormat) {
        this.kfkFormat = kfkFormat;
    }

    public void setKfkProtocol(final String kfkProtocol) {
        this.kfkProtocol = kfkProtocol;
    }

    public void setSaslMechanism(final String saslMechanism) {
        this.saslMechanism = saslMechanism;
    }

    public void setSaslUsername(final String saslUsername) {
        this.saslUsername = saslUsername;
    }

    public void setSaslPassword(final String saslPassword) {
        this.saslPassword = saslPassword;
    }

    public void setSslCaLocation(final String sslCaLocation) {
        this.sslCaLocation = sslCaLocation;
    }

    public void setSslCertLocation(final String sslCertLocation) {
        this.sslCertLocation = sslCertLocation;
    }

    public void setSslKeyLocation(final String sslKeyLocation) {
        this.sslKeyLocation = sslKeyLocation;
    }

    public void setSslKeyPassword(final String sslKeyPassword) {
        this.sslKeyPassword = sslKeyPassword;
    }

    public void setTaskBigType(final String taskBigType) {
        this.taskBigType = taskBigType;
    }

    public void setTaskSubType(final String taskSubType) {
        this.taskSubType = taskSubType;
    }

    /**
     * The text is stored verbatim, including the where keyword described on the field. Nothing
     * here joins it to other SQL or escapes it.
     */
    public void setQryWhere(final String qryWhere) {
        this.qryWhere = qryWhere;
    }

    /**
     * null, zero and negative values are all stored unchanged; no lower or upper bound is applied.
     */
    public void setLimitNum(final Integer limitNum) {
        this.limitNum = limitNum;
    }

    public void setOverTime(final Integer overTime) {
        this.overTime = overTime;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public void setSqlContent(final String sqlContent) {
        this.sqlContent = sqlContent;
    }

    public void setSftpType(final String sftpType) {
        this.sftpType = sftpType;
    }

    public void setSftpName(final String sftpName) {
        this.sftpName = sftpName;
    }

    public void setSftpPre(final String sftpPre) {
        this.sftpPre = sftpPre;
    }

    public void setSftpSuf(final String sftpSuf) {
        this.sftpSuf = sftpSuf;
    }

    public void setSftpDataSplit(final String sftpDataSplit) {
        this.sftpDataSplit = sftpDataSplit;
    }

    public void setSftpFileType(final String sftpFileType) {
        this.sftpFileType = sftpFileType;
    }

    public void setPartationDate(final String partationDate) {
        this.partationDate = partationDate;
    }

    public void setPartationCon(final String partationCon) {
        this.partationCon = partationCon;
    }

    public void setDynPartFlag(final String dynPartFlag) {
        this.dynPartFlag = dynPartFlag;
    }

    public void setMysqlPartFlag(final String mysqlPartFlag) {
        this.mysqlPartFlag = mysqlPartFlag;
    }

    public void setCacheFlag(final Integer cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public void setCacheTime(final Integer cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * flowId is a Long, so equals compares it by value through Long.equals, never by reference.
     */
    public void setFlowId(final Long flowId) {
        this.flowId = flowId;
    }

    /**
     * Compares field by field in declaration order and returns false at the first mismatch, so the
     * later getters are not called once a difference is found.
     */
    @Override
    public boolean equals(final Object o) {
        // Comparing an object with itself returns true at once, without reading any field.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here and never throws.
        if (!(o instanceof CreateSqlReqBo)) return false;
        final CreateSqlReqBo other = (CreateSqlReqBo) o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual
        // can then refuse a plain CreateSqlReqBo, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!other.canEqual(this)) return false;
        final Object this$deptNo = this.getDeptNo();
        final Object other$deptNo = other.getDeptNo();
        // Two nulls match, and a null against a non-null fails. Otherwise String.equals decides,
        // which is exact and case-sensitive: a deptNo of "D01" does not match "d01".
        if (this$deptNo == null ? other$deptNo != null : !this$deptNo.equals(other$deptNo)) return false;
        final Object this$deptName = this.getDeptName();
        final Object other$deptName = other.getDeptName();
        if (this$deptName == null ? other$deptName != null : !this$deptName.equals(other$deptName)) return false;
        final Object this$tableName = this.getTableName();
        final Object other$tableName = other.getTableName();
        if (this$tableName == null ? other$tableName != null : !this$tableName.equals(other$tableName)) return false;
        final Object this$tableNameContent = this.getTableNameContent();
        final Object other$tableNameContent = other.getTableNameContent();
        if (this$tableNameContent == null ? other$tableNameContent != null : !this$tableNameContent.equals(other$tableNameContent)) return false;
        final Object this$columnBo = this.getColumnBo();
        final Object other$columnBo = other.getColumnBo();
        // List.equals needs the same size and equal elements at each index, so lists holding the
        // same columns in a different order are unequal.
        if (this$columnBo == null ? other$columnBo != null : !this$columnBo.equals(other$columnBo)) return false;
        final Object this$sourceTableName = this.getSourceTableName();
        final Object other$sourceTableName = other.getSourceTableName();
        if (this$sourceTableName == null ? other$sourceTableName != null : !this$sourceTableName.equals(other$sourceTableName)) return false;
        final Object this$bizType = this.getBizType();
        final Object other$bizType = other.getBizType();
        if (this$bizType == null ? other$bizType != null : !this$bizType.equals(other$bizType)) return false;
        final Object this$databaseCode = this.getDatabaseCode();
        final Object other$databaseCode = other.getDatabaseCode();
        if (this$databaseCode == null ? other$databaseCode != null : !this$databaseCode.equals(other$databaseCode)) return false;
        final Object this$databaseUnid = this.getDatabaseUnid();
        final Object other$databaseUnid = other.getDatabaseUnid();
        // Long.equals compares the numeric value, so two separately boxed Longs holding 1000 match
        // even though == on them could be false.
        if (this$databaseUnid == null ? other$databaseUnid != null : !this$databaseUnid.equals(other$databaseUnid)) return false;
        final Object this$swapMode = this.getSwapMode();
        final Object other$swapMode = other.getSwapMode();
        if (this$swapMode == null ? other$swapMode != null : !this$swapMode.equals(other$swapMode)) return false;
        final Object this$taskId = this.getTaskId();
        final Object other$taskId = other.getTaskId();
        if (this$taskId == null ? other$taskId != null : !this$taskId.equals(other$taskId)) return false;
        final Object this$taskName = this.getTaskName();
        final Object other$taskName = other.getTaskName();
        if (this$taskName == null ? other$taskName != null : !this$taskName.equals(other$taskName)) return false;
        final Object this$swapCycle = this.getSwapCycle();
        final Object other$swapCycle = other.getSwapCycle();
        if (this$swapCycle == null ? other$swapCycle != null : !this$swapCycle.equals(other$swapCycle)) return false;
        final Object this$swapFreq = this.getSwapFreq();
        final Object other$swapFreq = other.getSwapFreq();
        if (this$swapFreq == null ? other$swapFreq != null : !this$swapFreq.equals(other$swapFreq)) return false;
        final Object this$effDate = this.getEffDate();
        final Object other$effDate = other.getEffDate();
        if (this$effDate == null ? other$effDate != null : !this$effDate.equals(other$effDate)) return false;
        final Object this$expDate = this.getExpDate();
        final Object other$expDate = other.getExpDate();
        if (this$expDate == null ? other$expDate != null : !this$expDate.equals(other$expDate)) return false;
        final Object this$isPrimary = this.getIsPrimary();
        final Object other$isPrimary = other.getIsPrimary();
        if (this$isPrimary == null ? other$isPrimary != null : !this$isPrimary.equals(other$isPrimary)) return false;
        final Object this$databaseType = this.getDatabaseType();
        final Object other$databaseType = other.getDatabaseType();
        if (this$databaseType == null ? other$databaseType != null : !this$databaseType.equals(other$databaseType)) return false;
        final Object this$kfkfileId = this.getKfkfileId();
        final Object other$kfkfileId = other.getKfkfileId();
        if (this$kfkfileId == null ? other$kfkfileId != null : !this$kfkfileId.equals(other$kfkfileId)) return false;
        final Object this$kfkFileName = this.getKfkFileName();
        final Object other$kfkFileName = other.getKfkFileName();
        if (this$kfkFileName == null ? other$kfkFileName != null : !this$kfkFileName.equals(other$kfkFileName)) return false;
        final Object this$kfkFormat = this.getKfkFormat();
        final Object other$kfkFormat = other.getKfkFormat();
        if (this$kfkFormat == null ? other$kfkFormat != null : !this$kfkFormat.equals(other$kfkFormat)) return false;
        final Object this$kfkProtocol = this.getKfkProtocol();
        final Object other$kfkProtocol = other.getKfkProtocol();
        if (this$kfkProtocol == null ? other$kfkProtocol != null : !this$kfkProtocol.equals(other$kfkProtocol)) return false;
        final Object this$saslMechanism = this.getSaslMechanism();
        final Object other$saslMechanism = other.getSaslMechanism();
        if (this$saslMechanism == null ? other$saslMechanism != null : !this$saslMechanism.equals(other$saslMechanism)) return false;
        final Object this$saslUsername = this.getSaslUsername();
        final Object other$saslUsername = other.getSaslUsername();
        if (this$saslUsername == null ? other$saslUsername != null : !this$saslUsername.equals(other$saslUsername)) return false;
        final Object this$saslPassword = this.getSaslPassword();
        final Object other$saslPassword = other.getSaslPassword();
        if (this$saslPassword == null ? other$saslPassword != null : !this$saslPassword.equals(other$saslPassword)) return false;
        final Object this$sslCaLocation = this.getSslCaLocation();
        final Object other$sslCaLocation = other.getSslCaLocation();
        if (this$sslCaLocation == null ? other$sslCaLocation != null : !this$sslCaLocation.equals(other$sslCaLocation)) return false;
        final Object this$sslCertLocation = this.getSslCertLocation();
        final Object other$sslCertLocation = other.getSslCertLocation();
        if (this$sslCertLocation == null ? other$sslCertLocation != null : !this$sslCertLocation.equals(other$sslCertLocation)) return false;
        final Object this$sslKeyLocation = this.getSslKeyLocation();
        final Object other$sslKeyLocation = other.getSslKeyLocation();
        if (this$sslKeyLocation == null ? other$sslKeyLocation != null : !this$sslKeyLocation.equals(other$sslKeyLocation)) return false;
        final Object this$sslKeyPassword = this.getSslKeyPassword();
        final Object other$sslKeyPassword = other.getSslKeyPassword();
        if (this$sslKeyPassword == null ? other$sslKeyPassword != null : !this$sslKeyPassword.equals(other$sslKeyPassword)) return false;
        final Object this$taskBigType = this.getTaskBigType();
        final Object other$taskBigType = other.getTaskBigType();
        if (this$taskBigType == null ? other$taskBigType != null : !this$taskBigType.equals(other$taskBigType)) return false;
        final Object this$taskSubType = this.getTaskSubType();
        final Object other$taskSubType = other.getTaskSubType();
        if (this$taskSubType == null ? other$taskSubType != null : !this$taskSubType.equals(other$taskSubType)) return false;
        final Object this$qryWhere = this.getQryWhere();
        final Object other$qryWhere = other.getQryWhere();
        if (this$qryWhere == null ? other$qryWhere != null : !this$qryWhere.equals(other$qryWhere)) return false;
        final Object this$limitNum = this.getLimitNum();
        final Object other$limitNum = other.getLimitNum();
        // A null limitNum does not equal a limitNum of 0, because the null branch only accepts
        // another null.
        if (this$limitNum == null ? other$limitNum != null : !this$limitNum.equals(other$limitNum)) return false;
        final Object this$overTime = this.getOverTime();
        final Object other$overTime = other.getOverTime();
        if (this$overTime == null ? other$overTime != null : !this$overTime.equals(other$overTime)) return false;
        final Object this$startDate = this.getStartDate();
        final Object other$startDate = other.getStartDate();
        if (this$startDate == null ? other$startDate != null : !this$startDate.equals(other$startDate)) return false;
        final Object this$endDate = this.getEndDate();
        final Object other$endDate = other.getEndDate();
        // Dates are compared as strings, so two differently formatted strings for the same day
        // count as a mismatch.
        if (this$endDate == null ? other$endDate != null : !this$endDate.equals(other$endDate)) return false;
        final Object this$sqlContent = this.getSqlContent();
        final Object other$sqlContent = other.getSqlContent();
        if (this$sqlContent == null ? other$sqlContent != null : !this$sqlContent.equals(other$sqlContent)) return false;
        final Object this$sftpType = this.getSftpType();
        final Object other$sftpType = other.getSftpType();
        if (this$sftpType == null ? other$sftpType != null : !this$sftpType.equals(other$sftpType)) return false;
        final Object this$sftpName = this.getSftpName();
        final Object other$sftpName = other.getSftpName();
        if (this$sftpName == null ? other$sftpName != null : !this$sftpName.equals(other$sftpName)) return false;
        final Object this$sftpPre = this.getSftpPre();
        final Object other$sftpPre = other.getSftpPre();
        if (this$sftpPre == null ? other$sftpPre != null : !this$sftpPre.equals(other$sftpPre)) return false;
        final Object this$sftpSuf = this.getSftpSuf();
        final Object other$sftpSuf = other.getSftpSuf();
        if (this$sftpSuf == null ? other$sftpSuf != null : !this$sftpSuf.equals(other$sftpSuf)) return false;
        final Object this$sftpDataSplit = this.getSftpDataSplit();
        final Object other$sftpDataSplit = other.getSftpDataSplit();
        if (this$sftpDataSplit == null ? other$sftpDataSplit != null : !this$sftpDataSplit.equals(other$sftpDataSplit)) return false;
        final Object this$sftpFileType = this.getSftpFileType();
        final Object other$sftpFileType = other.getSftpFileType();
        if (this$sftpFileType == null ? other$sftpFileType != null : !this$sftpFileType.equals(other$sftpFileType)) return false;
        final Object this$partationDate = this.getPartationDate();
        final Object other$partationDate = other.getPartationDate();
        if (this$partationDate == null ? other$partationDate != null : !this$partationDate.equals(other$partationDate)) return false;
        final Object this$partationCon = this.getPartationCon();
        final Object other$partationCon = other.getPartationCon();
        if (this$partationCon == null ? other$partationCon != null : !this$partationCon.equals(other$partationCon)) return false;
        final Object this$dynPartFlag = this.getDynPartFlag();
        final Object other$dynPartFlag = other.getDynPartFlag();
        if (this$dynPartFlag == null ? other$dynPartFlag != null : !this$dynPartFlag.equals(other$dynPartFlag)) return false;
        final Object this$mysqlPartFlag = this.getMysqlPartFlag();
        final Object other$mysqlPartFlag = other.getMysqlPartFlag();
        if (this$mysqlPartFlag == null ? other$mysqlPartFlag != null : !this$mysqlPartFlag.equals(other$mysqlPartFlag)) return false;
        final Object this$cacheFlag = this.getCacheFlag();
        final Object other$cacheFlag = other.getCacheFlag();
        if (this$cacheFlag == null ? other$cacheFlag != null : !this$cacheFlag.equals(other$cacheFlag)) return false;
        final Object this$cacheTime = this.getCacheTime();
        final Object other$cacheTime = other.getCacheTime();
        if (this$cacheTime == null ? other$cacheTime != null : !this$cacheTime.equals(other$cacheTime)) return false;
        final Object this$flowId = this.getFlowId();
        final Object other$flowId = other.getFlowId();
        if (this$flowId == null ? other$flowId != null : !this$flowId.equals(other$flowId)) return false;
        // Reached only when every field declared here matched.
        return true;
    }

    /**
     * Protected so that subclasses can narrow it. A subclass that adds fields but keeps this
     * version could be judged equal to a plain CreateSqlReqBo that has the same values here.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CreateSqlReqBo;
    }

    /**
     * Mixes the same fields in the same order as equals. Objects that equals accepts therefore
     * always get the same hash, while unequal objects may still collide.
     */
    @Override
    public int hashCode() {
        // 59 multiplies the running total at each step, and 43 stands in for a null field so that
        // a null still shifts the result.
        final int PRIME = 59;
        // Starting at 1 rather than 0 keeps leading null fields from collapsing the total. With
        // deptNo and deptName null, the result goes 1 to 1*59+43 = 102, then to 102*59+43 = 6061.
        int result = 1;
        final Object $deptNo = this.getDeptNo();
        // With deptNo "A", String.hashCode is 65, so this step gives 1*59+65 = 124 instead of 102.
        result = result * PRIME + ($deptNo == null ? 43 : $deptNo.hashCode());
        final Object $deptName = this.getDeptName();
        result = result * PRIME + ($deptName == null ? 43 : $deptName.hashCode());
        final Object $tableName = this.getTableName();
        result = result * PRIME + ($tableName == null ? 43 : $tableName.hashCode());
        final Object $tableNameContent = this.getTableNameContent();
        result = result * PRIME + ($tableNameContent == null ? 43 : $tableNameContent.hashCode());
        final Object $columnBo = this.getColumnBo();
        // List.hashCode depends on element order, which matches the order-sensitive comparison in
        // equals.
        result = result * PRIME + ($columnBo == null ? 43 : $columnBo.hashCode());
        final Object $sourceTableName = this.getSourceTableName();
        result = result * PRIME + ($sourceTableName == null ? 43 : $sourceTableName.hashCode());
        final Object $bizType = this.getBizType();
        result = result * PRIME + ($bizType == null ? 43 : $bizType.hashCode());
        final Object $databaseCode = this.getDatabaseCode();
        result = result * PRIME + ($databaseCode == null ? 43 : $databaseCode.hashCode());
        final Object $databaseUnid = this.getDatabaseUnid();
        // Long.hashCode folds the upper and lower 32 bits together, so equal Long values give
        // equal contributions.
        result = result * PRIME + ($databaseUnid == null ? 43 : $databaseUnid.hashCode());
        final Object $swapMode = this.getSwapMode();
        result = result * PRIME + ($swapMode == null ? 43 : $swapMode.hashCode());
        final Object $taskId = this.getTaskId();
        result = result * PRIME + ($taskId == null ? 43 : $taskId.hashCode());
        final Object $taskName = this.getTaskName();
        result = result * PRIME + ($taskName == null ? 43 : $taskName.hashCode());
        final Object $swapCycle = this.getSwapCycle();
        result = result * PRIME + ($swapCycle == null ? 43 : $swapCycle.hashCode());
        final Object $swapFreq = this.getSwapFreq();
        result = result * PRIME + ($swapFreq == null ? 43 : $swapFreq.hashCode());
        final Object $effDate = this.getEffDate();
        result = result * PRIME + ($effDate == null ? 43 : $effDate.hashCode());
        final Object $expDate = this.getExpDate();
        result = result * PRIME + ($expDate == null ? 43 : $expDate.hashCode());
        final Object $isPrimary = this.getIsPrimary();
        result = result * PRIME + ($isPrimary == null ? 43 : $isPrimary.hashCode());
        final Object $databaseType = this.getDatabaseType();
        result = result * PRIME + ($databaseType == null ? 43 : $databaseType.hashCode());
        final Object $kfkfileId = this.getKfkfileId();
        result = result * PRIME + ($kfkfileId == null ? 43 : $kfkfileId.hashCode());
        final Object $kfkFileName = this.getKfkFileName();
        result = result * PRIME + ($kfkFileName == null ? 43 : $kfkFileName.hashCode());
        final Object $kfkFormat = this.getKfkFormat();
        result = result * PRIME + ($kfkFormat == null ? 43 : $kfkFormat.hashCode());
        final Object $kfkProtocol = this.getKfkProtocol();
        result = result * PRIME + ($kfkProtocol == null ? 43 : $kfkProtocol.hashCode());
        final Object $saslMechanism = this.getSaslMechanism();
        result = result * PRIME + ($saslMechanism == null ? 43 : $saslMechanism.hashCode());
        final Object $saslUsername = this.getSaslUsername();
        result = result * PRIME + ($saslUsername == null ? 43 : $saslUsername.hashCode());
        final Object $saslPassword = this.getSaslPassword();
        result = result * PRIME + ($saslPassword == null ? 43 : $saslPassword.hashCode());
        final Object $sslCaLocation = this.getSslCaLocation();
        result = result * PRIME + ($sslCaLocation == null ? 43 : $sslCaLocation.hashCode());
        final Object $sslCertLocation = this.getSslCertLocation();
        result = result * PRIME + ($sslCertLocation == null ? 43 : $sslCertLocation.hashCode());
        final Object $sslKeyLocation = this.getSslKeyLocation();
        result = result * PRIME + ($sslKeyLocation == null ? 43 : $sslKeyLocation.hashCode());
        final Object $sslKeyPassword = this.getSslKeyPassword();
        result = result * PRIME + ($sslKeyPassword == null ? 43 : $sslKeyPassword.hashCode());
        final Object $taskBigType = this.getTaskBigType();
        result = result * PRIME + ($taskBigType == null ? 43 : $taskBigType.hashCode());
        final Object $taskSubType = this.getTaskSubType();
        result = result * PRIME + ($taskSubType == null ? 43 : $taskSubType.hashCode());
        final Object $qryWhere = this.getQryWhere();
        result = result * PRIME + ($qryWhere == null ? 43 : $qryWhere.hashCode());
        final Object $limitNum = this.getLimitNum();
        result = result * PRIME + ($limitNum == null ? 43 : $limitNum.hashCode());
        final Object $overTime = this.getOverTime();
        result = result * PRIME + ($overTime == null ? 43 : $overTime.hashCode());
        final Object $startDate = this.getStartDate();
        result = result * PRIME + ($startDate == null ? 43 : $startDate.hashCode());
        final Object $endDate = this.getEndDate();
        result = result * PRIME + ($endDate == null ? 43 : $endDate.hashCode());
        final Object $sqlContent = this.getSqlContent();
        result = result * PRIME + ($sqlContent == null ? 43 : $sqlContent.hashCode());
        final Object $sftpType = this.getSftpType();
        result = result * PRIME + ($sftpType == null ? 43 : $sftpType.hashCode());
        final Object $sftpName = this.getSftpName();
        result = result * PRIME + ($sftpName == null ? 43 : $sftpName.hashCode());
        final Object $sftpPre = this.getSftpPre();
        result = result * PRIME + ($sftpPre == null ? 43 : $sftpPre.hashCode());
        final Object $sftpSuf = this.getSftpSuf();
        result = result * PRIME + ($sftpSuf == null ? 43 : $sftpSuf.hashCode());
        final Object $sftpDataSplit = this.getSftpDataSplit();
        result = result * PRIME + ($sftpDataSplit == null ? 43 : $sftpDataSplit.hashCode());
        final Object $sftpFileType = this.getSftpFileType();
        result = result * PRIME + ($sftpFileType == null ? 43 : $sftpFileType.hashCode());
        final Object $partationDate = this.getPartationDate();
        result = result * PRIME + ($partationDate == null ? 43 : $partationDate.hashCode());
        final Object $partationCon = this.getPartationCon();
        result = result * PRIME + ($partationCon == null ? 43 : $partationCon.hashCode());
        final Object $dynPartFlag = this.getDynPartFlag();
        result = result * PRIME + ($dynPartFlag == null ? 43 : $dynPartFlag.hashCode());
        final Object $mysqlPartFlag = this.getMysqlPartFlag();
        result = result * PRIME + ($mysqlPartFlag == null ? 43 : $mysqlPartFlag.hashCode());
        final Object $cacheFlag = this.getCacheFlag();
        result = result * PRIME + ($cacheFlag == null ? 43 : $cacheFlag.hashCode());
        final Object $cacheTime = this.getCacheTime();
        result = result * PRIME + ($cacheTime == null ? 43 : $cacheTime.hashCode());
        final Object $flowId = this.getFlowId();
        // The int multiply wraps past 2147483647 without error, so the result can be negative. A
        // field added to hashCode must also be added to equals, or equal objects could hash
        // differently.
        result = result * PRIME + ($flowId == null ? 43 : $flowId.hashCode());
        // The result is computed afresh on each call, so any setter call between two calls to
        // hashCode can change it.
        return result;
    }

    /**
     * Lists every field declared here, not inherited ones, in the same order as equals. Null
     * fields print as "null", the two passwords as "******" when set, and columnBo prints through
     * List.toString.
     */
    @Override
    public String toString() {
        // Only the two password fields are masked. saslUsername, the SSL file locations, qryWhere
        // and sqlContent print exactly as stored, so the output can get long when sqlContent or
        // columnBo is large.
        return "CreateSqlReqBo(deptNo=" + this.getDeptNo() + ", deptName=" + this.getDeptName() + ", tableName=" + this.getTableName() + ", tableNameContent=" + this.getTableNameContent() + ", columnBo=" + this.getColumnBo() + ", sourceTableName=" + this.getSourceTableName() + ", bizType=" + this.getBizType() + ", databaseCode=" + this.getDatabaseCode() + ", databaseUnid=" + this.getDatabaseUnid() + ", swapMode=" + this.getSwapMode() + ", taskId=" + this.getTaskId() + ", taskName=" + this.getTaskName() + ", swapCycle=" + this.getSwapCycle() + ", swapFreq=" + this.getSwapFreq() + ", effDate=" + this.getEffDate() + ", expDate=" + this.getExpDate() + ", isPrimary=" + this.getIsPrimary() + ", databaseType=" + this.getDatabaseType() + ", kfkfileId=" + this.getKfkfileId() + ", kfkFileName=" + this.getKfkFileName() + ", kfkFormat=" + this.getKfkFormat() + ", kfkProtocol=" + this.getKfkProtocol() + ", saslMechanism=" + this.getSaslMechanism() + ", saslUsername=" + this.getSaslUsername() + ", saslPassword=" + (this.getSaslPassword() == null ? null : "******") + ", sslCaLocation=" + this.getSslCaLocation() + ", sslCertLocation=" + this.getSslCertLocation() + ", sslKeyLocation=" + this.getSslKeyLocation() + ", sslKeyPassword=" + (this.getSslKeyPassword() == null ? null : "******") + ", taskBigType=" + this.getTaskBigType() + ", taskSubType=" + this.getTaskSubType() + ", qryWhere=" + this.getQryWhere() + ", limitNum=" + this.getLimitNum() + ", overTime=" + this.getOverTime() + ", startDate=" + this.getStartDate() + ", endDate=" + this.getEndDate() + ", sqlContent=" + this.getSqlContent() + ", sftpType=" + this.getSftpType() + ", sftpName=" + this.getSftpName() + ", sftpPre=" + this.getSftpPre() + ", sftpSuf=" + this.getSftpSuf() + ", sftpDataSplit=" + this.getSftpDataSplit() + ", sftpFileType=" + this.getSftpFileType() + ", partationDate=" + this.getPartationDate() + ", partationCon=" + this.getPartationCon() + ", dynPartFlag=" + this.getDynPartFlag() + ", mysqlPartFlag=" + this.getMysqlPartFlag() + ", cacheFlag=" + this.getCacheFlag() + ", cacheTime=" + this.getCacheTime() + ", flowId=" + this.getFlowId() + ")";
    }
}
