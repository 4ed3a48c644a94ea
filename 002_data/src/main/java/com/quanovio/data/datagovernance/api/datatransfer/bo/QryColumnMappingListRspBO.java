/*
 * Response pairing a map of source table objects keyed by Long with one target table object.
 * Equality, hashing and the text form cover both fields and nothing else.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description: 根据目标表名查询表字段映射请求出参
 */
public class QryColumnMappingListRspBO implements Serializable {

	private static final long serialVersionUID = 3034374721771099547L;

	/**
	 * @Desc：源表集合
	 */
	private Map<Long, SourceTableBO> sourceTableMap;

	/**
	 * @Desc：目标表
	 */
	private TargetTableBO targetTableBO;

	/**
	 * Returns the map reference itself, so callers can add or remove entries in place. It is null
	 * if never set.
	 */
	public Map<Long, SourceTableBO> getSourceTableMap() {

		return sourceTableMap;
	}

	public TargetTableBO getTargetTableBO() {

		return targetTableBO;
	}

	public void setSourceTableMap(final Map<Long, SourceTableBO> sourceTableMap) {

		this.sourceTableMap = sourceTableMap;
	}

	public void setTargetTableBO(final TargetTableBO targetTableBO) {

		this.targetTableBO = targetTableBO;
	}

	@Override
	public boolean equals(final Object o) {

		if (o == this)
			return true;
		if (!(o instanceof QryColumnMappingListRspBO))
			return false;
		final QryColumnMappingListRspBO other = (QryColumnMappingListRspBO) o;
		if (!other.canEqual(this))
			return false;
		final Object this$sourceTableMap = getSourceTableMap();
		final Object other$sourceTableMap = other.getSourceTableMap();
		// Map equality compares key-value pairs regardless of iteration order, so the result also
		// rests on how the value objects implement equals.
		if (this$sourceTableMap == null ? other$sourceTableMap != null : !this$sourceTableMap.equals(other$sourceTableMap))
			return false;
		final Object this$targetTableBO = getTargetTableBO();
		final Object other$targetTableBO = other.getTargetTableBO();
		if (this$targetTableBO == null ? other$targetTableBO != null : !this$targetTableBO.equals(other$targetTableBO))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {

		return other instanceof QryColumnMappingListRspBO;
	}

	@Override
	public int hashCode() {

		final int PRIME = 59;
		// A map's hashCode is the sum of its entry hashes and does not depend on iteration order.
		// With both fields null the result is (1*59+43)*59+43 = 6061.
		int result = 1;
		final Object $sourceTableMap = getSourceTableMap();
		result = result * PRIME + ($sourceTableMap == null ? 43 : $sourceTableMap.hashCode());
		final Object $targetTableBO = getTargetTableBO();
		result = result * PRIME + ($targetTableBO == null ? 43 : $targetTableBO.hashCode());
		return result;
	}

	@Override
	public String toString() {

		// Prints the map and the target object through their own toString, so the text grows with
		// the number of entries.
		return "QryColumnMappingListRspBO(sourceTableMap=" + this.getSourceTableMap() + ", targetTableBO=" + this.getTargetTableBO() + ")";
	}
}
