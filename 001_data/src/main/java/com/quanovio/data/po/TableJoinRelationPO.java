/*
 * Describes one join as plain properties: Long codes for the join, its mapping, the small table
 * and a parent join, plus partition, where and join-type text. The three String setters trim on
 * write, while the Long setters and all getters pass values through unchanged.
 */
package com.quanovio.data.po;

public class TableJoinRelationPO {
    private Long joinCode;

    private Long mappingCode;

    private Long smallTableCode;

    private String partitionInfo;

    private String whereInfo;

    private String joinType;

    private Long parentJoinCode;

    public Long getJoinCode() {
        return joinCode;
    }

    public void setJoinCode(Long joinCode) {
        this.joinCode = joinCode;
    }

    public Long getMappingCode() {
        return mappingCode;
    }

    public void setMappingCode(Long mappingCode) {
        this.mappingCode = mappingCode;
    }

    public Long getSmallTableCode() {
        return smallTableCode;
    }

    public void setSmallTableCode(Long smallTableCode) {
        this.smallTableCode = smallTableCode;
    }

    public String getPartitionInfo() {
        return partitionInfo;
    }

    public void setPartitionInfo(String partitionInfo) {
        // Null stays null and any other value is trimmed before storing, so " p1 " is stored as
        // "p1" and an all-space string becomes empty; whereInfo and joinType follow the same rule.
        this.partitionInfo = null == partitionInfo ? null : partitionInfo.trim();
    }

    public String getWhereInfo() {
        return whereInfo;
    }

    public void setWhereInfo(String whereInfo) {
        this.whereInfo = null == whereInfo ? null : whereInfo.trim();
    }

    public String getJoinType() {
        return joinType;
    }

    public void setJoinType(String joinType) {
        this.joinType = null == joinType ? null : joinType.trim();
    }

    public Long getParentJoinCode() {
        return parentJoinCode;
    }

    public void setParentJoinCode(Long parentJoinCode) {
        this.parentJoinCode = parentJoinCode;
    }
}
