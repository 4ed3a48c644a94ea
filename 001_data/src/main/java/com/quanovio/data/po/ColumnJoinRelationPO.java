/*
 * Holds one row that links a source column to a small column under a source where code. Each
 * column is carried as both a Long code and a String name.
 */
package com.quanovio.data.po;

public class ColumnJoinRelationPO {
    /**
     * No field has an initialiser, so every field is null until its setter is called.
     */
    private Long unid;

    /**
     * Ties this pair of columns to its source where entry.
     */
    private Long sourceWhereCode;

    /**
     * Each side keeps a code and a name, set by separate setters. Nothing keeps a code and its
     * name in step.
     */
    private Long sourceColumnCode;

    private String sourceColumnName;

    private Long smallColumnCode;

    private String smallColumnName;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public Long getSourceWhereCode() {
        return sourceWhereCode;
    }

    public void setSourceWhereCode(Long sourceWhereCode) {
        this.sourceWhereCode = sourceWhereCode;
    }

    public Long getSourceColumnCode() {
        return sourceColumnCode;
    }

    public void setSourceColumnCode(Long sourceColumnCode) {
        this.sourceColumnCode = sourceColumnCode;
    }

    public Long getSmallColumnCode() {
        return smallColumnCode;
    }

    public void setSmallColumnCode(Long smallColumnCode) {
        this.smallColumnCode = smallColumnCode;
    }

    public String getSourceColumnName() {
        return sourceColumnName;
    }

    public void setSourceColumnName(String sourceColumnName) {
        this.sourceColumnName = sourceColumnName;
    }

    public String getSmallColumnName() {
        return smallColumnName;
    }

    public void setSmallColumnName(String smallColumnName) {
        this.smallColumnName = smallColumnName;
    }
}
