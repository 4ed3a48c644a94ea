/*
 * Describes one database column, with every attribute held as a String, together with the list of
 * clean rules attached to it. Instances sit in TableBO.columnBOList and travel inside the table
 * lists that the HSF-annotated link services return, which is why the class is Serializable.
 * Nothing here parses, validates or defaults the values, so each stays null until a setter fills
 * it.
 */
package com.quanovio.data.linkdb.bo;

import com.quanovio.data.cleanrule.bo.CleanRuleInfoBO;

import java.io.Serializable;
import java.util.List;

public class ColumnBO implements Serializable {
    /**
     * Fixed so serialized instances stay readable across builds; changing it makes previously
     * serialized ColumnBO data fail to deserialize.
     */
    private static final long serialVersionUID = 2046931962161748798L;
    private String columnName;
    private String dataType;
    private String columnType;
    private String columnComment;
    /**
     * Kept as text, so sorting columns on it compares characters: "10" orders before "2".
     */
    private String ordinalPosition;
    private String columnFlag;
    private String paraType;
    private String columnLength;
    private String isNull;
    private String isPrimary;
    /**
     * Package-private, unlike the other fields; the getter and setter pass the list reference
     * through without copying, so a caller editing that list changes this column's rules.
     */
    List<CleanRuleInfoBO> cleanRuleInfoBO;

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

    public String getOrdinalPosition() {
        return ordinalPosition;
    }

    public void setOrdinalPosition(String ordinalPosition) {
        this.ordinalPosition = ordinalPosition;
    }

    public String getColumnFlag() {
        return columnFlag;
    }

    public void setColumnFlag(String columnFlag) {
        this.columnFlag = columnFlag;
    }

    public String getParaType() {
        return paraType;
    }

    public void setParaType(String paraType) {
        this.paraType = paraType;
    }

    public String getColumnLength() {
        return columnLength;
    }

    public void setColumnLength(String columnLength) {
        this.columnLength = columnLength;
    }

    public String getIsNull() {
        return isNull;
    }

    public void setIsNull(String isNull) {
        this.isNull = isNull;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public List<CleanRuleInfoBO> getCleanRuleInfoBO() {
        return cleanRuleInfoBO;
    }

    public void setCleanRuleInfoBO(List<CleanRuleInfoBO> cleanRuleInfoBO) {
        this.cleanRuleInfoBO = cleanRuleInfoBO;
    }

    @Override
    public String toString() {
        // Prints only some fields: columnLength, isNull and isPrimary are left out, and the
        // clean-rule list is rendered through each element's own toString.
        return "ColumnBO{" +
                "columnName='" + columnName + '\'' +
                ", dataType='" + dataType + '\'' +
                ", columnType='" + columnType + '\'' +
                ", columnComment='" + columnComment + '\'' +
                ", ordinalPosition='" + ordinalPosition + '\'' +
                ", columnFlag='" + columnFlag + '\'' +
                ", paraType='" + paraType + '\'' +
                ", cleanRuleInfoBO=" + cleanRuleInfoBO +
                '}';
    }
}
