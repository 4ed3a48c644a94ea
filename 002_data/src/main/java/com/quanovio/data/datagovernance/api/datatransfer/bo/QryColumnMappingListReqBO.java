/*
 * Request object holding a single target table name on top of the request base. equals, hashCode
 * and toString depend on that name only.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.plugin.base.bo.ReqInfo;

/**
* @Description: 根据目标表名查询表字段映射请求入参
*/
public class QryColumnMappingListReqBO extends ReqInfo {

	/**
	 * Fixed so a serialized instance stays compatible while the field layout does not change.
	 */
	private static final long serialVersionUID = -351352185585165512L;

	/**
	* @Desc：目标表名
	*/
	private String targetTableName;

	public String getTargetTableName() {

		return targetTableName;
	}

	public void setTargetTableName(final String targetTableName) {

		this.targetTableName = targetTableName;
	}

	@Override
	public boolean equals(final Object o) {

		if (o == this)
			return true;
		if (!(o instanceof QryColumnMappingListReqBO))
			return false;
		final QryColumnMappingListReqBO other = (QryColumnMappingListReqBO) o;
		// The other side is asked too, so a subclass that narrows canEqual cannot be equal to this
		// base type in one direction only.
		if (!other.canEqual(this))
			return false;
		final Object this$targetTableName = getTargetTableName();
		final Object other$targetTableName = other.getTargetTableName();
		if (this$targetTableName == null ? other$targetTableName != null : !this$targetTableName.equals(other$targetTableName))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {

		return other instanceof QryColumnMappingListReqBO;
	}

	@Override
	public int hashCode() {

		final int PRIME = 59;
		int result = 1;
		final Object $targetTableName = getTargetTableName();
		// With a null name the hash is 1*59+43 = 102; otherwise it is 59 plus the String's hash.
		result = result * PRIME + ($targetTableName == null ? 43 : $targetTableName.hashCode());
		return result;
	}

	@Override
	public String toString() {

		return "QryColumnMappingListReqBO(targetTableName=" + this.getTargetTableName() + ")";
	}
}
