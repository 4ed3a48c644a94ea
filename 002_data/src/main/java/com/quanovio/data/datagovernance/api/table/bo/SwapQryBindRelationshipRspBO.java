/*
 * Serializable reply describing one stored binding relationship: its Long unid, the resource and
 * table ids, and the unit, business system and database each by id and name. It carries no
 * operation mode or request time. Because it implements Serializable directly, it has no parent
 * fields. All values are set and read through plain accessors without checks.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import java.io.Serializable;

public class SwapQryBindRelationshipRspBO implements Serializable {
	/**
	 * Fixed serialization id; changing it makes previously serialized replies unreadable by Java
	 * deserialization.
	 */
	private static final long serialVersionUID = -7025965164413970687L;
	/** 绑定关系唯一id */
	private Long unid;
	/**资产门户资源id*/
	private String resourceId;
	/**表id**/
	private String databaseTableId;
	/**单位代码**/
	private String deptNo;
	/**单位名称**/
	private String deptName;
	/**业务系统id**/
	private String systemId;
	/**业务系统名称**/
	private String sysName;
	/**数据库id**/
	private String dbId;
	/**数据库名称**/
	private String databaseName;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getDatabaseTableId() {
		return databaseTableId;
	}

	public void setDatabaseTableId(String databaseTableId) {
		this.databaseTableId = databaseTableId;
	}

	public String getDeptNo() {
		return deptNo;
	}

	public void setDeptNo(String deptNo) {
		this.deptNo = deptNo;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getSystemId() {
		return systemId;
	}

	public void setSystemId(String systemId) {
		this.systemId = systemId;
	}

	public String getSysName() {
		return sysName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}

	public String getDbId() {
		return dbId;
	}

	public void setDbId(String dbId) {
		this.dbId = dbId;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String databaseName) {
		this.databaseName = databaseName;
	}

	public Long getUnid() {
		return unid;
	}

	public void setUnid(Long unid) {
		this.unid = unid;
	}

	@Override
	public String toString() {
		// No parent text is appended here, unlike the request classes. unid is printed unquoted as
		// a Long, so a missing id shows as unid=null, whereas a missing string field shows as,
		// e.g., deptNo='null'.
		return "SwapQryBindRelationshipRspBO{" +
				"unid=" + unid +
				", resourceId='" + resourceId + '\'' +
				", databaseTableId='" + databaseTableId + '\'' +
				", deptNo='" + deptNo + '\'' +
				", deptName='" + deptName + '\'' +
				", systemId='" + systemId + '\'' +
				", sysName='" + sysName + '\'' +
				", dbId='" + dbId + '\'' +
				", databaseName='" + databaseName + '\'' +
				'}';
	}
}
