/*
 * Describes one table column: its code, name, description, type, length, primary-key and nullable
 * flags, whether it takes part in configuration, its sort order, and a data type key and value
 * pair. Accessors are handwritten rather than generated, and fastjson renders columnCode as a
 * string.
 */
package com.quanovio.data.indicator.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;

public class ColumnInfoBO {

    /**
     * 字段编码
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long columnCode;

    /**
     * 字段名
     */
    private String columnName;

    /**
     * 字段描述
     */
    private String columnDesc;

    /**
     * 字段类型
     */
    private String columnType;

    /**
     * 字段长度
     */
    private String columnLength;

    /**
     * 是否为主键，0否，1是
     */
    private String isPrimary;

    /**
     * 是否为空，0否，1是
     */
    private String isNull;

    /**
     * 是否参与配置
     */
    private Boolean isConfFlag;

    /**
     * 排序字段
     */
    private Integer sort;

    /**
     * 数据类型 code
     */
    private Integer dataTypeKey;

    /**
     * 数据类型 value
     */
    private String dataTypeValue;

    /**
     * dataTypeValue is the value paired with the numeric code returned by getDataTypeKey.
     */
    public String getDataTypeValue() {
        return dataTypeValue;
    }

    public void setDataTypeValue(String dataTypeValue) {
        this.dataTypeValue = dataTypeValue;
    }

    /**
     * Because columnCode is annotated with ToStringSerializer, fastjson writes 9007199254740993 as
     * the string "9007199254740993", so JavaScript clients, whose numbers are exact only up to
     * 2^53, do not round it.
     */
    public Long getColumnCode() {
        return columnCode;
    }

    public void setColumnCode(Long columnCode) {
        this.columnCode = columnCode;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnDesc() {
        return columnDesc;
    }

    public void setColumnDesc(String columnDesc) {
        this.columnDesc = columnDesc;
    }

    public String getColumnType() {
        return columnType;
    }

    public void setColumnType(String columnType) {
        this.columnType = columnType;
    }

    /**
     * Length is kept as a String, so text passes through unchanged and no numeric range is
     * enforced here.
     */
    public String getColumnLength() {
        return columnLength;
    }

    public void setColumnLength(String columnLength) {
        this.columnLength = columnLength;
    }

    /**
     * isPrimary and isNull hold the text flags "0" for no and "1" for yes, not booleans, so
     * compare them as strings.
     */
    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public String getIsNull() {
        return isNull;
    }

    public void setIsNull(String isNull) {
        this.isNull = isNull;
    }

    /**
     * The accessors drop the is prefix, so bean-based serializers expose this flag as confFlag
     * rather than isConfFlag; it may also be null.
     */
    public Boolean getConfFlag() {
        return isConfFlag;
    }

    public void setConfFlag(Boolean confFlag) {
        isConfFlag = confFlag;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getDataTypeKey() {
        return dataTypeKey;
    }

    public void setDataTypeKey(Integer dataTypeKey) {
        this.dataTypeKey = dataTypeKey;
    }

    @Override
    public String toString() {
        return "ColumnInfoBO{" +
                "columnCode=" + columnCode +
                ", columnName='" + columnName + '\'' +
                ", columnDesc='" + columnDesc + '\'' +
                ", columnType='" + columnType + '\'' +
                ", columnLength='" + columnLength + '\'' +
                ", isPrimary='" + isPrimary + '\'' +
                ", isNull='" + isNull + '\'' +
                ", isConfFlag=" + isConfFlag +
                ", sort=" + sort +
                ", dataTypeKey='" + dataTypeKey + '\'' +
                ", dataTypeValue='" + dataTypeValue + '\'' +
                '}';
    }
}
