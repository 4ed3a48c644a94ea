/*
 * Request carrying a source table name, a task category and a task subtype on top of whatever
 * SwapReqInfoBO holds. All three are free strings, so the listed codes such as DATABASE, DDM or
 * NDM are not enforced here.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

public class GoveCreateTargetTableNameReqBO extends SwapReqInfoBO{
	/**原始表名**/
	private String sourceTableName;
	/**任务分类 DATABASE:数据库，TABLE:表，FIELD:字段**/
	private String taskBigType;
	/**任务子类型 DDM:动态脱敏;NDM:静态脱敏;DB_DATA_ENCRYPT:字段加密;DB_DATA_DECRYPT:字段加密还原;DB_DECRYPT_SECOND_ENCRYPT:字段密文二次加密**/
	private String taskSubType;

	public String getSourceTableName() {
		return sourceTableName;
	}

	public void setSourceTableName(String sourceTableName) {
		this.sourceTableName = sourceTableName;
	}

	public String getTaskBigType() {
		return taskBigType;
	}

	/**
	 * Any string is kept; nothing here checks it against DATABASE, TABLE or FIELD.
	 */
	public void setTaskBigType(String taskBigType) {
		this.taskBigType = taskBigType;
	}

	public String getTaskSubType() {
		return taskSubType;
	}

	public void setTaskSubType(String taskSubType) {
		this.taskSubType = taskSubType;
	}
}
