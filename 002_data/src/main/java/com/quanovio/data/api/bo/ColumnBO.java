/*
 * Carries one table column between layers: the raw schema attributes as strings (type, length,
 * position, nullability, auto-increment, key), codes and change flags set by the application, two
 * boolean summaries for primary key and index membership, and the list of clean rules to run on
 * the column. Every field is private with a plain getter and setter and no validation, so callers
 * fill and read it field by field.
 */
package com.quanovio.data.api.bo;

import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;

import java.io.Serializable;
import java.util.List;

public class ColumnBO implements Serializable {
    /**
     * A fixed id keeps Java serialization compatible across recompiles; changing it makes bytes
     * written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 2046931962161748798L;

    /**
     * 字段名称
     */
    private String columnName;
    /**
     * 表字段类型（java中）
     */
    private String dataType;
    /**
     * 字段类型：如bigint
     */
    private String columnType;

    /**
     * 字段描述
     */
    private String columnComment;

    /**
     * 字段长度（infomation_schema获取到的值）
     */
    private String columnLength;

    /**
     * 字段顺序
     */
    private String ordinalPosition;
    /**
     * 是否可以为空：YES/NO
     */
    private String isNull;

    /**
     * 是否自增长:auto_increment
     */
    private String isIncrement;

    /**
     * 字段是否为主键
     */
    private String isPrimary;
    /**
     * 字段代码
     */
    private Long columnCode;
    /**
     * 字段描述
     */
    private String columnDesc;

    /**
     * 字段标识：01 新增 02 修改 03 删除 04 正常
     */
    private String columnFlag;

    /**
     * 字段主外键标识：1：主键；2：外键；3：主键外键
     */
    private String paraType;
    /**
     * 分布式键名
     */
    private String distributedKey;
    /**
     * 是否索引列
     */
    private String isIndex;
    /**
     * 是否主键字段
     */
    private boolean priFlag;
    /**
     * 是否为索引字段 包括引擎属性INDEXNAME 以及分布式键DISKEYNAME
     */
    private boolean indexFlag;

    /**
     * 字段所需要执行的清洗规则
     */
    private List<CleanRuleInfoBO> cleanRuleInfoBO;

    /**
     * Returns the stored list itself, so a caller that adds or removes rules changes this column's
     * rules; returns null if the list was never set.
     */
    public List<CleanRuleInfoBO> getCleanRuleInfoBO() {
        return cleanRuleInfoBO;
    }

    /**
     * Keeps the caller's list reference without copying it; null is accepted.
     */
    public void setCleanRuleInfoBO(List<CleanRuleInfoBO> cleanRuleInfoBO) {
        this.cleanRuleInfoBO = cleanRuleInfoBO;
    }

    /**
     * Returns the code text as stored; nothing here checks it against the 1/2/3 values the field
     * comment lists.
     */
    public String getParaType() {
        return paraType;
    }

    public void setParaType(String paraType) {
        this.paraType = paraType;
    }

    public String getColumnFlag() {
        return columnFlag;
    }

    public void setColumnFlag(String columnFlag) {
        this.columnFlag = columnFlag;
    }

    public Long getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(Long columnCode) {
        this.columnCode = columnCode;
    }

    public String getColumnDesc() {
        return columnDesc;
    }

    public void setColumnDesc(String columnDesc) {
        this.columnDesc = columnDesc;
    }

    /**
     * Static, so bean introspection does not treat it as a property; it only exposes the constant
     * above.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    public String getColumnComment() {
        return columnComment;
    }

    public void setColumnComment(String columnComment) {
        this.columnComment = columnComment;
    }

    public String getColumnLength() {
        return columnLength;
    }

    public void setColumnLength(String columnLength) {
        this.columnLength = columnLength;
    }

    public String getOrdinalPosition() {
        return ordinalPosition;
    }

    public void setOrdinalPosition(String ordinalPosition) {
        this.ordinalPosition = ordinalPosition;
    }

    /**
     * Named getIsNull because the property is the string isNull, which holds text such as YES/NO
     * rather than a boolean.
     */
    public String getIsNull() {
        return isNull;
    }

    public void setIsNull(String isNull) {
        this.isNull = isNull;
    }

    /**
     * String form of primary-key status; priFlag is a separate boolean, and neither setter updates
     * the other.
     */
    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public String getDistributedKey() {
        return distributedKey;
    }

    public void setDistributedKey(String distributedKey) {
        this.distributedKey = distributedKey;
    }

    /**
     * Boolean getters use the is prefix, so the bean property name stays priFlag.
     */
    public boolean isPriFlag() {
        return priFlag;
    }

    public void setPriFlag(boolean priFlag) {
        this.priFlag = priFlag;
    }

    public String getIsIncrement() {
        return isIncrement;
    }

    public void setIsIncrement(String isIncrement) {
        this.isIncrement = isIncrement;
    }

    public String getIsIndex() {
        return isIndex;
    }

    public void setIsIndex(String isIndex) {
        this.isIndex = isIndex;
    }

    /**
     * Like priFlag, this is kept apart from the string isIndex; setting one leaves the other
     * unchanged.
     */
    public boolean isIndexFlag() {
        return indexFlag;
    }

    public void setIndexFlag(boolean indexFlag) {
        this.indexFlag = indexFlag;
    }


    /**
     * Builds a one-line dump in which string fields are wrapped in single quotes, null values
     * print as null, and the rule list prints through its own toString.
     */
    @Override
    public String toString() {
        return "ColumnBO{" +
                "columnName='" + columnName + '\'' +
                ", dataType='" + dataType + '\'' +
                ", columnType='" + columnType + '\'' +
                ", columnComment='" + columnComment + '\'' +
                ", columnLength='" + columnLength + '\'' +
                ", ordinalPosition='" + ordinalPosition + '\'' +
                ", isNull='" + isNull + '\'' +
                ", isIncrement='" + isIncrement + '\'' +
                ", isPrimary='" + isPrimary + '\'' +
                ", columnCode=" + columnCode +
                ", columnDesc='" + columnDesc + '\'' +
                ", columnFlag='" + columnFlag + '\'' +
                ", paraType='" + paraType + '\'' +
                ", distributedKey='" + distributedKey + '\'' +
                ", isIndex='" + isIndex + '\'' +
                ", priFlag=" + priFlag +
                ", cleanRuleInfoBO=" + cleanRuleInfoBO +
                '}';
    }
}
