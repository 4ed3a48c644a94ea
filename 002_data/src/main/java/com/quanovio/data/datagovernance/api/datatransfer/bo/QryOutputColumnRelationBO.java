/*
 * Flat record describing one output mapping. It holds identifiers, target database and table
 * details, a partition column, one source table's name, description and alias, a list of source
 * table info objects and a list of column mappings. It holds data only: every setter stores its
 * argument as given, with no validation, trimming or copying. equals, hashCode and toString each
 * walk all thirteen fields in the same declared order, so a new field is ignored by them unless it
 * is added to each. Only Object is extended, so no inherited state takes part.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.datatransfer.bo.SourceTableInfoRspBO;
import java.io.Serializable;
import java.util.List;

public class QryOutputColumnRelationBO implements Serializable {

	/**
	 * Changing this value makes instances serialized under the old value unreadable.
	 */
	private static final long serialVersionUID = 4945385005239432935L;

	/**
	* @Desc：唯一ID
	*/
	private Long unid;

	/**
	* @Desc：映射CODE
	*/
	private Long mappingCode;

	/**
	* @Desc：目标库ID
	*/
	private String targetDatabaseCode;

	/**
	* @Desc：目标库名称
	*/
	private String targetServerName;

	/**
	* @Desc：目标表ID
	*/
	private Long targetTableCode;

	/**
	* @Desc：目标表名称
	*/
	private String targetTableName;

	/**
	* @Desc：目标表描述
	*/
	private String targetTableDesc;

	/**
	* @Desc：分区列
	*/
	private String partitionColumn;

	/**
	* @Desc：源表名
	*/
	private String sourceTableName;

	/**
	* @Desc：源表描述
	*/
	private String sourceTableDesc;

	/**
	* @Desc：源表别名
	*/
	private String sourceTableAlias;

	/**
	 * @Desc：源表信息集合
	 */
	private List<SourceTableInfoRspBO> sourceTableInfoBOList;

	/**
	* @Desc：字段映射集合
	*/
	private List<ColumnMappingBO> columnMappingBOList;

	/**
	 * Boxed Long, null until set. equals compares it by value through Long.equals.
	 */
	public Long getUnid() {

		return unid;
	}

	/**
	 * Also nullable. It is kept separate from unid, and both must match for two objects to be
	 * equal.
	 */
	public Long getMappingCode() {

		return mappingCode;
	}

	/**
	 * Held as a String, unlike the Long table code, so string comparison applies: "01" and "1" are
	 * different values here.
	 */
	public String getTargetDatabaseCode() {

		return targetDatabaseCode;
	}

	/**
	 * Set independently of the database code; nothing here links the two, so setting one leaves
	 * the other unchanged.
	 */
	public String getTargetServerName() {

		return targetServerName;
	}

	/**
	 * Boxed Long like the other ids. A null here hashes as 43 and equals only another null.
	 */
	public Long getTargetTableCode() {

		return targetTableCode;
	}

	/**
	 * Names are compared with case-sensitive String equality, so names that differ only in letter
	 * case count as different.
	 */
	public String getTargetTableName() {

		return targetTableName;
	}

	public String getTargetTableDesc() {

		return targetTableDesc;
	}

	/**
	 * Single String. Null and empty are distinct for equality and hashing, contributing 43 versus
	 * 0.
	 */
	public String getPartitionColumn() {

		return partitionColumn;
	}

	public String getSourceTableName() {

		return sourceTableName;
	}

	public String getSourceTableDesc() {

		return sourceTableDesc;
	}

	/**
	 * Independent of the source table name, so two objects with equal names but different aliases
	 * are not equal.
	 */
	public String getSourceTableAlias() {

		return sourceTableAlias;
	}

	/**
	 * Returns the stored list reference, so callers change this object's state through it. It is
	 * null when never set.
	 */
	public List<SourceTableInfoRspBO> getSourceTableInfoBOList() {

		return sourceTableInfoBOList;
	}

	/**
	 * Shared the same way as the source info list. Equality of two objects also depends on the
	 * element classes' own equals.
	 */
	public List<ColumnMappingBO> getColumnMappingBOList() {

		return columnMappingBOList;
	}

	public void setUnid(final Long unid) {

		this.unid = unid;
	}

	public void setMappingCode(final Long mappingCode) {

		this.mappingCode = mappingCode;
	}

	public void setTargetDatabaseCode(final String targetDatabaseCode) {

		this.targetDatabaseCode = targetDatabaseCode;
	}

	public void setTargetServerName(final String targetServerName) {

		this.targetServerName = targetServerName;
	}

	public void setTargetTableCode(final Long targetTableCode) {

		this.targetTableCode = targetTableCode;
	}

	public void setTargetTableName(final String targetTableName) {

		this.targetTableName = targetTableName;
	}

	public void setTargetTableDesc(final String targetTableDesc) {

		this.targetTableDesc = targetTableDesc;
	}

	public void setPartitionColumn(final String partitionColumn) {

		this.partitionColumn = partitionColumn;
	}

	public void setSourceTableName(final String sourceTableName) {

		this.sourceTableName = sourceTableName;
	}

	public void setSourceTableDesc(final String sourceTableDesc) {

		this.sourceTableDesc = sourceTableDesc;
	}

	public void setSourceTableAlias(final String sourceTableAlias) {

		this.sourceTableAlias = sourceTableAlias;
	}

	/**
	 * Stores the caller's list as is. Later changes to that list show up here and in hashCode,
	 * which matters if the object sits in a hash-based collection.
	 */
	public void setSourceTableInfoBOList(final List<SourceTableInfoRspBO> sourceTableInfoBOList) {

		this.sourceTableInfoBOList = sourceTableInfoBOList;
	}

	public void setColumnMappingBOList(final List<ColumnMappingBO> columnMappingBOList) {

		this.columnMappingBOList = columnMappingBOList;
	}

	@Override
	public boolean equals(final Object o) {

		if (o == this)
			return true;
		if (!(o instanceof QryOutputColumnRelationBO))
			return false;
		final QryOutputColumnRelationBO other = (QryOutputColumnRelationBO) o;
		// Asking the other object too keeps equals symmetric when a subclass narrows canEqual to
		// its own type.
		if (!other.canEqual(this))
			return false;
		// Fields are compared in declaration order and the first mismatch returns false. The two
		// lists come last, after all scalar fields.
		final Object this$unid = getUnid();
		final Object other$unid = other.getUnid();
		if (this$unid == null ? other$unid != null : !this$unid.equals(other$unid))
			return false;
		final Object this$mappingCode = getMappingCode();
		final Object other$mappingCode = other.getMappingCode();
		if (this$mappingCode == null ? other$mappingCode != null : !this$mappingCode.equals(other$mappingCode))
			return false;
		final Object this$targetDatabaseCode = getTargetDatabaseCode();
		final Object other$targetDatabaseCode = other.getTargetDatabaseCode();
		if (this$targetDatabaseCode == null ? other$targetDatabaseCode != null : !this$targetDatabaseCode.equals(other$targetDatabaseCode))
			return false;
		final Object this$targetServerName = getTargetServerName();
		final Object other$targetServerName = other.getTargetServerName();
		if (this$targetServerName == null ? other$targetServerName != null : !this$targetServerName.equals(other$targetServerName))
			return false;
		final Object this$targetTableCode = getTargetTableCode();
		final Object other$targetTableCode = other.getTargetTableCode();
		if (this$targetTableCode == null ? other$targetTableCode != null : !this$targetTableCode.equals(other$targetTableCode))
			return false;
		final Object this$targetTableName = getTargetTableName();
		final Object other$targetTableName = other.getTargetTableName();
		if (this$targetTableName == null ? other$targetTableName != null : !this$targetTableName.equals(other$targetTableName))
			return false;
		final Object this$targetTableDesc = getTargetTableDesc();
		final Object other$targetTableDesc = other.getTargetTableDesc();
		if (this$targetTableDesc == null ? other$targetTableDesc != null : !this$targetTableDesc.equals(other$targetTableDesc))
			return false;
		final Object this$partitionColumn = getPartitionColumn();
		final Object other$partitionColumn = other.getPartitionColumn();
		if (this$partitionColumn == null ? other$partitionColumn != null : !this$partitionColumn.equals(other$partitionColumn))
			return false;
		final Object this$sourceTableName = getSourceTableName();
		final Object other$sourceTableName = other.getSourceTableName();
		if (this$sourceTableName == null ? other$sourceTableName != null : !this$sourceTableName.equals(other$sourceTableName))
			return false;
		final Object this$sourceTableDesc = getSourceTableDesc();
		final Object other$sourceTableDesc = other.getSourceTableDesc();
		if (this$sourceTableDesc == null ? other$sourceTableDesc != null : !this$sourceTableDesc.equals(other$sourceTableDesc))
			return false;
		final Object this$sourceTableAlias = getSourceTableAlias();
		final Object other$sourceTableAlias = other.getSourceTableAlias();
		if (this$sourceTableAlias == null ? other$sourceTableAlias != null : !this$sourceTableAlias.equals(other$sourceTableAlias))
			return false;
		final Object this$sourceTableInfoBOList = getSourceTableInfoBOList();
		final Object other$sourceTableInfoBOList = other.getSourceTableInfoBOList();
		// List equality compares elements pairwise in order, so the same source tables in another
		// order make the objects unequal.
		if (this$sourceTableInfoBOList == null ? other$sourceTableInfoBOList != null : !this$sourceTableInfoBOList.equals(other$sourceTableInfoBOList))
			return false;
		final Object this$columnMappingBOList = getColumnMappingBOList();
		final Object other$columnMappingBOList = other.getColumnMappingBOList();
		if (this$columnMappingBOList == null ? other$columnMappingBOList != null : !this$columnMappingBOList.equals(other$columnMappingBOList))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {

		return other instanceof QryOutputColumnRelationBO;
	}

	@Override
	public int hashCode() {

		final int PRIME = 59;
		// Each of the thirteen fields folds in as result*59 plus its hash, with null counting as
		// 43. Since 59 to the thirteenth power far exceeds the int range, the arithmetic wraps
		// modulo 2^32 as Java int math does.
		int result = 1;
		final Object $unid = getUnid();
		// Example: unid 5 gives 1*59+5 = 64, and a null mappingCode then gives 64*59+43 = 3819.
		result = result * PRIME + ($unid == null ? 43 : $unid.hashCode());
		final Object $mappingCode = getMappingCode();
		result = result * PRIME + ($mappingCode == null ? 43 : $mappingCode.hashCode());
		final Object $targetDatabaseCode = getTargetDatabaseCode();
		result = result * PRIME + ($targetDatabaseCode == null ? 43 : $targetDatabaseCode.hashCode());
		final Object $targetServerName = getTargetServerName();
		result = result * PRIME + ($targetServerName == null ? 43 : $targetServerName.hashCode());
		final Object $targetTableCode = getTargetTableCode();
		result = result * PRIME + ($targetTableCode == null ? 43 : $targetTableCode.hashCode());
		final Object $targetTableName = getTargetTableName();
		result = result * PRIME + ($targetTableName == null ? 43 : $targetTableName.hashCode());
		final Object $targetTableDesc = getTargetTableDesc();
		result = result * PRIME + ($targetTableDesc == null ? 43 : $targetTableDesc.hashCode());
		final Object $partitionColumn = getPartitionColumn();
		result = result * PRIME + ($partitionColumn == null ? 43 : $partitionColumn.hashCode());
		final Object $sourceTableName = getSourceTableName();
		result = result * PRIME + ($sourceTableName == null ? 43 : $sourceTableName.hashCode());
		final Object $sourceTableDesc = getSourceTableDesc();
		result = result * PRIME + ($sourceTableDesc == null ? 43 : $sourceTableDesc.hashCode());
		final Object $sourceTableAlias = getSourceTableAlias();
		result = result * PRIME + ($sourceTableAlias == null ? 43 : $sourceTableAlias.hashCode());
		final Object $sourceTableInfoBOList = getSourceTableInfoBOList();
		// List hashes depend on every element's hashCode, so mutating a contained element changes
		// this object's hash.
		result = result * PRIME + ($sourceTableInfoBOList == null ? 43 : $sourceTableInfoBOList.hashCode());
		final Object $columnMappingBOList = getColumnMappingBOList();
		result = result * PRIME + ($columnMappingBOList == null ? 43 : $columnMappingBOList.hashCode());
		return result;
	}

	@Override
	public String toString() {

		// Builds the text from the getters in field order, including both lists with their
		// elements' toString output, so the string grows with list size.
		return "QryOutputColumnRelationBO(unid=" + this.getUnid() + ", mappingCode=" + this.getMappingCode() + ", targetDatabaseCode=" + this.getTargetDatabaseCode() + ", targetServerName=" + this.getTargetServerName() + ", targetTableCode=" +
			   this.getTargetTableCode() + ", targetTableName=" + this.getTargetTableName() + ", targetTableDesc=" + this.getTargetTableDesc() + ", partitionColumn=" + this.getPartitionColumn() + ", sourceTableName=" + this.getSourceTableName() +
			   ", sourceTableDesc=" + this.getSourceTableDesc() + ", sourceTableAlias=" + this.getSourceTableAlias() + ", sourceTableInfoBOList=" + this.getSourceTableInfoBOList() + ", columnMappingBOList=" + this.getColumnMappingBOList() +
			   ")";
	}
}
