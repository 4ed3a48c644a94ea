/*
 * Request with the same fields as SwapBindRelationshipReqBO: resource id, table id, unit, business
 * system and database by id and name, plus operation mode and request time, all extending
 * SwapReqInfoBO. Values are stored exactly as given, without validation or defaults, so unset
 * fields stay null. toString prints them in declaration order, then adds the parent's toString
 * after the closing brace.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class SwapUpdateBindRelationshipReqBO extends SwapReqInfoBO {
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

	/**操作方式
	 *ADD 添加，UPDATE更新，DELETE删除，QUERY
	 */
	private String operMode;

	/**请求时间
	 * yyyy-MM-dd HH:mm:ss
	 */
	private String requestDate;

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

	public String getOperMode() {
		return operMode;
	}

	/**
	 * Free string; nothing here limits it to ADD, UPDATE, DELETE or QUERY, so a misspelled code is
	 * kept as is.
	 */
	public void setOperMode(String operMode) {
		this.operMode = operMode;
	}

	public String getRequestDate() {
		return requestDate;
	}

	/**
	 * Held as text and never parsed in this class, so its format is whatever the caller sent,
	 * whether or not it matches yyyy-MM-dd HH:mm:ss.
	 */
	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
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

	@Override
	public String toString() {
		// Because super.toString() follows the closing brace, the output reads like
		// SwapUpdateBindRelationshipReqBO{resourceId='r1', ...} followed by the parent's text,
		// with null fields shown as 'null'.
		return "SwapUpdateBindRelationshipReqBO{" +
				"resourceId='" + resourceId + '\'' +
				", databaseTableId='" + databaseTableId + '\'' +
				", deptNo='" + deptNo + '\'' +
				", deptName='" + deptName + '\'' +
				", systemId='" + systemId + '\'' +
				", sysName='" + sysName + '\'' +
				", dbId='" + dbId + '\'' +
				", databaseName='" + databaseName + '\'' +
				", operMode='" + operMode + '\'' +
				", requestDate='" + requestDate + '\'' +
				"} " + super.toString();
	}
}
