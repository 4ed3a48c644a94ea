/*
 * Holds the settings for a DataX read or write step that involves MySQL, on top of whatever
 * DataXBaseBO carries. The seventeen fields fall into four groups: write options, read options,
 * SFTP reader connection options, and options for an upper-level write target. Callers fill the
 * object through the setters and read it back through the getters, and no value is validated, so
 * any field may be null. equals, hashCode and toString are all built from the same seventeen
 * fields declared here, and canEqual keeps equality symmetric when subclasses are involved.
 */
package com.quanovio.data.dataintegration.api.dataX.bo;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * 描述: mysql 读写参数json
 *
 */
public class DataXRWMysqlBO extends DataXBaseBO implements Serializable {

    /**
     * The serialized form of this class is matched by this id, so changing it makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1101999112327956083L;

    //写参数
    String writeMode;
    /**
     * Fields have package access, so classes in this package can read or assign them directly
     * without going through the setters.
     */
    String writeSession;
    String writePreSql;
    String writePostSql;
    /**
     * The batch size is kept as a String and is not checked here; any parsing to a number, and any
     * failure from a non-numeric value, happens in the code that consumes it.
     */
    String writeBatchSize;
    //读参数
    String readerSplitPk;
    String readerWhere;
    String readerQuerySql;
    /**
     * The spelling "Partion" is part of the getter and setter names and of the toString label, so
     * renaming it changes the public accessors.
     */
    String readerPartionWhere;
    //读sftp参数
    String fieldDelimiter;
    /**
     * This is the only field that is not a String. The setter stores the JSONObject reference it
     * is given, so later changes to that object show up here and can change hashCode while the
     * object sits in a hash-based collection.
     */
    JSONObject readerSftpPath;
    String readerSftpProtocol;
    String readerSftpHost;
    /**
     * The port is stored as text, so values such as "22" and " 22" are different and compare
     * unequal in equals.
     */
    String readerSftpPort;

    //写上层数据源参数
    String writeSrDbName;
    String writeSrJdbcUrl;
    /**
     * Like the other fields, the three upper-target settings default to null until their setters
     * are called.
     */
    String writeSrLoadUrl;

    public String getWriteMode() {
        return writeMode;
    }

    public String getWriteSession() {
        return writeSession;
    }

    public String getWritePreSql() {
        return writePreSql;
    }

    public String getWritePostSql() {
        return writePostSql;
    }

    public String getWriteBatchSize() {
        return writeBatchSize;
    }

    public String getReaderSplitPk() {
        return readerSplitPk;
    }

    public String getReaderWhere() {
        return readerWhere;
    }

    public String getReaderQuerySql() {
        return readerQuerySql;
    }

    public String getReaderPartionWhere() {
        return readerPartionWhere;
    }

    public String getFieldDelimiter() {
        return fieldDelimiter;
    }

    public JSONObject getReaderSftpPath() {
        return readerSftpPath;
    }

    public String getReaderSftpProtocol() {
        return readerSftpProtocol;
    }

    public String getReaderSftpHost() {
        return readerSftpHost;
    }

    public String getReaderSftpPort() {
        return readerSftpPort;
    }

    public String getWriteSrDbName() {
        return writeSrDbName;
    }

    public String getWriteSrJdbcUrl() {
        return writeSrJdbcUrl;
    }

    public String getWriteSrLoadUrl() {
        return writeSrLoadUrl;
    }

    public void setWriteMode(final String writeMode) {
        this.writeMode = writeMode;
    }

    public void setWriteSession(final String writeSession) {
        this.writeSession = writeSession;
    }

    /**
     * Assigns the given value as is, including null. The same applies to every setter in this
     * class.
     */
    public void setWritePreSql (final String writePreSql) {
        this.writePreSql = writePreSql;
    }

    public void setWritePostSql(final String writePostSql) {
        this.writePostSql = writePostSql;
    }

    public void setWriteBatchSize(final String writeBatchSize) {
        this.writeBatchSize = writeBatchSize;
    }

    public void setReaderSplitPk(final String readerSplitPk) {
        this.readerSplitPk = readerSplitPk;
    }

    public void setReaderWhere(final String readerWhere) {
        this.readerWhere = readerWhere;
    }

    public void setReaderQuerySql(final String readerQuerySql) {
        this.readerQuerySql = readerQuerySql;
    }

    public void setReaderPartionWhere(final String readerPartionWhere) {
        this.readerPartionWhere = readerPartionWhere;
    }

    public void setFieldDelimiter(final String fieldDelimiter) {
        this.fieldDelimiter = fieldDelimiter;
    }

    public void setReaderSftpPath(final JSONObject readerSftpPath) {
        this.readerSftpPath = readerSftpPath;
    }

    public void setReaderSftpProtocol(final String readerSftpProtocol) {
        this.readerSftpProtocol = readerSftpProtocol;
    }

    public void setReaderSftpHost(final String readerSftpHost) {
        this.readerSftpHost = readerSftpHost;
    }

    public void setReaderSftpPort(final String readerSftpPort) {
        this.readerSftpPort = readerSftpPort;
    }

    public void setWriteSrDbName(final String writeSrDbName) {
        this.writeSrDbName = writeSrDbName;
    }

    public void setWriteSrJdbcUrl(final String writeSrJdbcUrl) {
        this.writeSrJdbcUrl = writeSrJdbcUrl;
    }

    public void setWriteSrLoadUrl(final String writeSrLoadUrl) {
        this.writeSrLoadUrl = writeSrLoadUrl;
    }

    /**
     * Two instances are equal when all seventeen fields declared here match pairwise. Fields held
     * by DataXBaseBO are not consulted, so objects that differ only in base-class values compare
     * equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false instead of throwing. A
        // DataXRWSftpBO never passes this check, even when its shared fields match.
        if (!(o instanceof DataXRWMysqlBO)) return false;
        DataXRWMysqlBO other = (DataXRWMysqlBO) o;
        // The check is made from the other object's side, so a subclass that narrows canEqual
        // refuses equality in both directions and the relation stays symmetric.
        if (!other.canEqual(this)) return false;
        Object this$writeMode = this.getWriteMode();
        Object other$writeMode = other.getWriteMode();
        // Each field uses the same null-safe rule: two nulls match, null against a value does not
        // match, and otherwise the value's own equals decides. The first mismatch returns false at
        // once.
        if (this$writeMode == null ? other$writeMode != null : !this$writeMode.equals(other$writeMode)) return false;
        Object this$writeSession = this.getWriteSession();
        Object other$writeSession = other.getWriteSession();
        if (this$writeSession == null ? other$writeSession != null : !this$writeSession.equals(other$writeSession))
            return false;
        Object this$writePreSql = this.getWritePreSql();
        Object other$writePreSql = other.getWritePreSql();
        if (this$writePreSql == null ? other$writePreSql != null : !this$writePreSql.equals(other$writePreSql))
            return false;
        Object this$writePostSql = this.getWritePostSql();
        Object other$writePostSql = other.getWritePostSql();
        if (this$writePostSql == null ? other$writePostSql != null : !this$writePostSql.equals(other$writePostSql))
            return false;
        Object this$writeBatchSize = this.getWriteBatchSize();
        Object other$writeBatchSize = other.getWriteBatchSize();
        if (this$writeBatchSize == null ? other$writeBatchSize != null : !this$writeBatchSize.equals(other$writeBatchSize))
            return false;
        Object this$readerSplitPk = this.getReaderSplitPk();
        Object other$readerSplitPk = other.getReaderSplitPk();
        if (this$readerSplitPk == null ? other$readerSplitPk != null : !this$readerSplitPk.equals(other$readerSplitPk))
            return false;
        Object this$readerWhere = this.getReaderWhere();
        Object other$readerWhere = other.getReaderWhere();
        if (this$readerWhere == null ? other$readerWhere != null : !this$readerWhere.equals(other$readerWhere))
            return false;
        Object this$readerQuerySql = this.getReaderQuerySql();
        Object other$readerQuerySql = other.getReaderQuerySql();
        if (this$readerQuerySql == null ? other$readerQuerySql != null : !this$readerQuerySql.equals(other$readerQuerySql))
            return false;
        Object this$readerPartionWhere = this.getReaderPartionWhere();
        Object other$readerPartionWhere = other.getReaderPartionWhere();
        if (this$readerPartionWhere == null ? other$readerPartionWhere != null : !this$readerPartionWhere.equals(other$readerPartionWhere))
            return false;
        Object this$fieldDelimiter = this.getFieldDelimiter();
        Object other$fieldDelimiter = other.getFieldDelimiter();
        if (this$fieldDelimiter == null ? other$fieldDelimiter != null : !this$fieldDelimiter.equals(other$fieldDelimiter))
            return false;
        Object this$readerSftpPath = this.getReaderSftpPath();
        Object other$readerSftpPath = other.getReaderSftpPath();
        // For the path field, equality is delegated to JSONObject.equals, so two distinct objects
        // with equal contents count as the same path.
        if (this$readerSftpPath == null ? other$readerSftpPath != null : !this$readerSftpPath.equals(other$readerSftpPath))
            return false;
        Object this$readerSftpProtocol = this.getReaderSftpProtocol();
        Object other$readerSftpProtocol = other.getReaderSftpProtocol();
        if (this$readerSftpProtocol == null ? other$readerSftpProtocol != null : !this$readerSftpProtocol.equals(other$readerSftpProtocol))
            return false;
        Object this$readerSftpHost = this.getReaderSftpHost();
        Object other$readerSftpHost = other.getReaderSftpHost();
        if (this$readerSftpHost == null ? other$readerSftpHost != null : !this$readerSftpHost.equals(other$readerSftpHost))
            return false;
        Object this$readerSftpPort = this.getReaderSftpPort();
        Object other$readerSftpPort = other.getReaderSftpPort();
        if (this$readerSftpPort == null ? other$readerSftpPort != null : !this$readerSftpPort.equals(other$readerSftpPort))
            return false;
        Object this$writeSrDbName = this.getWriteSrDbName();
        Object other$writeSrDbName = other.getWriteSrDbName();
        if (this$writeSrDbName == null ? other$writeSrDbName != null : !this$writeSrDbName.equals(other$writeSrDbName))
            return false;
        Object this$writeSrJdbcUrl = this.getWriteSrJdbcUrl();
        Object other$writeSrJdbcUrl = other.getWriteSrJdbcUrl();
        if (this$writeSrJdbcUrl == null ? other$writeSrJdbcUrl != null : !this$writeSrJdbcUrl.equals(other$writeSrJdbcUrl))
            return false;
        Object this$writeSrLoadUrl = this.getWriteSrLoadUrl();
        Object other$writeSrLoadUrl = other.getWriteSrLoadUrl();
        if (this$writeSrLoadUrl == null ? other$writeSrLoadUrl != null : !this$writeSrLoadUrl.equals(other$writeSrLoadUrl))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DataXRWMysqlBO;
    }

    /**
     * The hash folds the fields in the same order that equals checks them, so equal objects always
     * produce equal hashes. Each step is result * 59 plus the field's hash, and a null field
     * contributes 43. With the first two fields null, for example, 1*59+43 = 102, and then
     * 102*59+43 = 6061. int arithmetic wraps silently on overflow, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object $writeMode = this.getWriteMode();
        result = result * PRIME + ($writeMode == null ? 43 : $writeMode.hashCode());
        Object $writeSession = this.getWriteSession();
        result = result * PRIME + ($writeSession == null ? 43 : $writeSession.hashCode());
        Object $writePreSql = this.getWritePreSql();
        result = result * PRIME + ($writePreSql == null ? 43 : $writePreSql.hashCode());
        Object $writePostSql = this.getWritePostSql();
        result = result * PRIME + ($writePostSql == null ? 43 : $writePostSql.hashCode());
        Object $writeBatchSize = this.getWriteBatchSize();
        result = result * PRIME + ($writeBatchSize == null ? 43 : $writeBatchSize.hashCode());
        Object $readerSplitPk = this.getReaderSplitPk();
        result = result * PRIME + ($readerSplitPk == null ? 43 : $readerSplitPk.hashCode());
        Object $readerWhere = this.getReaderWhere();
        result = result * PRIME + ($readerWhere == null ? 43 : $readerWhere.hashCode());
        Object $readerQuerySql = this.getReaderQuerySql();
        result = result * PRIME + ($readerQuerySql == null ? 43 : $readerQuerySql.hashCode());
        Object $readerPartionWhere = this.getReaderPartionWhere();
        result = result * PRIME + ($readerPartionWhere == null ? 43 : $readerPartionWhere.hashCode());
        Object $fieldDelimiter = this.getFieldDelimiter();
        result = result * PRIME + ($fieldDelimiter == null ? 43 : $fieldDelimiter.hashCode());
        Object $readerSftpPath = this.getReaderSftpPath();
        // The path's hash comes from JSONObject.hashCode, so changing the contents of the stored
        // JSONObject changes this result.
        result = result * PRIME + ($readerSftpPath == null ? 43 : $readerSftpPath.hashCode());
        Object $readerSftpProtocol = this.getReaderSftpProtocol();
        result = result * PRIME + ($readerSftpProtocol == null ? 43 : $readerSftpProtocol.hashCode());
        Object $readerSftpHost = this.getReaderSftpHost();
        result = result * PRIME + ($readerSftpHost == null ? 43 : $readerSftpHost.hashCode());
        Object $readerSftpPort = this.getReaderSftpPort();
        result = result * PRIME + ($readerSftpPort == null ? 43 : $readerSftpPort.hashCode());
        Object $writeSrDbName = this.getWriteSrDbName();
        result = result * PRIME + ($writeSrDbName == null ? 43 : $writeSrDbName.hashCode());
        Object $writeSrJdbcUrl = this.getWriteSrJdbcUrl();
        result = result * PRIME + ($writeSrJdbcUrl == null ? 43 : $writeSrJdbcUrl.hashCode());
        Object $writeSrLoadUrl = this.getWriteSrLoadUrl();
        result = result * PRIME + ($writeSrLoadUrl == null ? 43 : $writeSrLoadUrl.hashCode());
        return result;
    }

    /**
     * Concatenates every field through its getter, and null fields print as the text "null". SQL
     * text, JDBC URLs and host values appear verbatim in the output, so anything that logs this
     * object writes them out in full. Base-class fields are not included.
     */
    @Override
    public String toString() {
        return "DataXRWMysqlBO(writeMode=" + this.getWriteMode() + ", writeSession=" + this.getWriteSession() + ", writePreSql=" + this.getWritePreSql() + ", writePostSql=" + this.getWritePostSql() + ", writeBatchSize=" + this.getWriteBatchSize() + ", readerSplitPk=" + this.getReaderSplitPk() + ", readerWhere=" + this.getReaderWhere() + ", readerQuerySql=" + this.getReaderQuerySql() + ", readerPartionWhere=" + this.getReaderPartionWhere() + ", fieldDelimiter=" + this.getFieldDelimiter() + ", readerSftpPath=" + this.getReaderSftpPath() + ", readerSftpProtocol=" + this.getReaderSftpProtocol() + ", readerSftpHost=" + this.getReaderSftpHost() + ", readerSftpPort=" + this.getReaderSftpPort() + ", writeSrDbName=" + this.getWriteSrDbName() + ", writeSrJdbcUrl=" + this.getWriteSrJdbcUrl() + ", writeSrLoadUrl=" + this.getWriteSrLoadUrl() + ")";
    }
}
