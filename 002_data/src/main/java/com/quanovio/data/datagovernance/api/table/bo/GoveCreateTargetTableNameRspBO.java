/*
 * Serializable reply holding a single target table name as a string, which stays null until
 * setTargetTableName is called.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import java.io.Serializable;

public class GoveCreateTargetTableNameRspBO implements Serializable {
	private static final long serialVersionUID = 2928550603453370382L;
	private String targetTableName;

	public String getTargetTableName() {
		return targetTableName;
	}

	public void setTargetTableName(String targetTableName) {
		this.targetTableName = targetTableName;
	}
}
