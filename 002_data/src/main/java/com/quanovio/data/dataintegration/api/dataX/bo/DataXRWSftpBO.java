/*
 * Holds the settings for a DataX read or write step that involves SFTP, on top of whatever
 * DataXBaseBO carries. It keeps ten String fields, five write options and five read options
 * including the field delimiter, which callers fill through the setters and read back through the
 * getters. No value is validated or defaulted, so any field may be null. equals, hashCode and
 * toString are all derived from these same ten fields, and canEqual keeps equality symmetric
 * across subclasses.
 */
package com.quanovio.data.dataintegration.api.dataX.bo;

import java.io.Serializable;

/**
 * 描述: sftp 读写参数json
 *
 */
public class DataXRWSftpBO extends DataXBaseBO implements Serializable {

    /**
     * The serialized form of this class is matched by this id together with the class name, so
     * changing it makes instances serialized before the change unreadable.
     */
    private static final long serialVersionUID = 1101999112327956083L;

    //写参数
    String writeMode;
    /**
     * Fields have package access, so classes in this package can read or assign them directly as
     * well as through the accessors.
     */
    String writeSession;
    String writePreSql;
    String writePostSql;
    /**
     * The batch size is kept as text and not checked here; turning it into a number is left to
     * whatever reads it.
     */
    String writeBatchSize;
    //读参数
    String readerSplitPk;
    String readerWhere;
    String readerQuerySql;
    String readerPartionWhere;
    /**
     * Here the delimiter is grouped with the read options, and like every field it stays null
     * until it is set.
     */
    String fieldDelimiter;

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

    public void setWriteMode(final String writeMode) {
        this.writeMode = writeMode;
    }

    public void setWriteSession(final String writeSession) {
        this.writeSession = writeSession;
    }

    /**
     * Setters store the argument as given, including null and empty strings, with no trimming or
     * checks.
     */
    public void setWritePreSql(final String writePreSql) {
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

    /**
     * Two instances are equal when all ten fields declared here match pairwise. Fields held by
     * DataXBaseBO are not compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false. An instance of the MySQL
        // settings class never passes this check, even when the fields the two classes share hold
        // the same values.
        if (!(o instanceof DataXRWSftpBO)) return false;
        DataXRWSftpBO other = (DataXRWSftpBO) o;
        // The call goes to the other object's canEqual, so a subclass that restricts canEqual is
        // refused in both directions and equals stays symmetric.
        if (!other.canEqual(this)) return false;
        Object this$writeMode = this.getWriteMode();
        Object other$writeMode = other.getWriteMode();
        // Every field follows the same null-safe pattern: both null counts as a match, exactly one
        // null is a mismatch, and otherwise String.equals decides, so comparison is
        // case-sensitive. The method returns false at the first mismatch.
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
        return true;
    }

    /**
     * This is the hook that equals calls on the other object. It accepts only this class and its
     * subclasses.
     */
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DataXRWSftpBO;
    }

    /**
     * The hash folds the ten fields in the same order that equals checks them, so equal objects
     * hash equally. Each step multiplies the running result by 59 and adds the field's hash, or 43
     * when the field is null. With writeMode null and everything else unchanged, for example, the
     * first step gives 1*59+43 = 102. Overflow wraps as normal int arithmetic.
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
        return result;
    }

    /**
     * Lists all ten fields through their getters, printing null values as "null". SQL fragments
     * appear exactly as stored, and base-class fields are not shown.
     */
    @Override
    public String toString() {
        return "DataXRWSftpBO(writeMode=" + this.getWriteMode() + ", writeSession=" + this.getWriteSession() + ", writePreSql=" + this.getWritePreSql() + ", writePostSql=" + this.getWritePostSql() + ", writeBatchSize=" + this.getWriteBatchSize() + ", readerSplitPk=" + this.getReaderSplitPk() + ", readerWhere=" + this.getReaderWhere() + ", readerQuerySql=" + this.getReaderQuerySql() + ", readerPartionWhere=" + this.getReaderPartionWhere() + ", fieldDelimiter=" + this.getFieldDelimiter() + ")";
    }
}
