/*
 * Describes one column mapping: which source table, alias and column feed which target table
 * column, through a source transform code, and at what sort position. Codes are boxed Long and
 * sort is Integer, so each may be null until assigned. Only the source table alias is cleaned on
 * the way in; every other setter keeps its argument as given.
 */
package com.quanovio.data.po;

public class OutputColumnRelationPO {
    private Long unid;

    private Long mappingCode;

    private Long targetTableCode;

    private Long targetColumnCode;

    private String targetColumnName;


    private Long sourceTableCode;

    private String sourceTableAlias;

    private Long sourceColumnCode;

    private String sourceColumnName;

    private Long sourceTransCode;

    private Integer sort;

    public Long getUnid() {
        return unid;
    }

    public void setUnid(Long unid) {
        this.unid = unid;
    }

    public Long getMappingCode() {
        return mappingCode;
    }

    public void setMappingCode(Long mappingCode) {
        this.mappingCode = mappingCode;
    }

    public Long getTargetTableCode() {
        return targetTableCode;
    }

    public void setTargetTableCode(Long targetTableCode) {
        this.targetTableCode = targetTableCode;
    }

    public Long getTargetColumnCode() {
        return targetColumnCode;
    }

    public void setTargetColumnCode(Long targetColumnCode) {
        this.targetColumnCode = targetColumnCode;
    }

    public Long getSourceTableCode() {
        return sourceTableCode;
    }

    public void setSourceTableCode(Long sourceTableCode) {
        this.sourceTableCode = sourceTableCode;
    }

    public String getSourceTableAlias() {
        return sourceTableAlias;
    }

    public void setSourceTableAlias(String sourceTableAlias) {
        // Trims the alias so "  t1 " is stored as "t1"; null stays null rather than becoming
        // empty, and an all-space alias becomes the empty string.
        this.sourceTableAlias = sourceTableAlias == null ? null : sourceTableAlias.trim();
    }

    public Long getSourceColumnCode() {
        return sourceColumnCode;
    }

    public void setSourceColumnCode(Long sourceColumnCode) {
        this.sourceColumnCode = sourceColumnCode;
    }

    public Long getSourceTransCode() {
        return sourceTransCode;
    }

    public void setSourceTransCode(Long sourceTransCode) {
        this.sourceTransCode = sourceTransCode;
    }

    public String getTargetColumnName() {
        return targetColumnName;
    }

    public void setTargetColumnName(String targetColumnName) {
        // Column names are stored untrimmed, unlike the alias.
        this.targetColumnName = targetColumnName;
    }

    public String getSourceColumnName() {
        return sourceColumnName;
    }

    public void setSourceColumnName(String sourceColumnName) {
        this.sourceColumnName = sourceColumnName;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        // sort is boxed, so comparing rows by sort needs a null check to avoid an unboxing failure
        // on unset values.
        this.sort = sort;
    }
}
