/*
 * Serializable holder pairing a table's id with its name, both plain strings read and written
 * through getters and setters with no checks, so either may be null.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import java.io.Serializable;

public class DaTableInfoBO implements Serializable {
	/**
	 * Fixed serialization id; changing it stops older serialized copies from deserializing.
	 */
	private static final long serialVersionUID = 304113027615247288L;

	/**
	 * 表id
	 */
	private String databaseTableId;

	/**
	 * 表名
	 */
	private String databaseTable;

	public String getDatabaseTableId() {
		return databaseTableId;
	}

	public void setDatabaseTableId(String databaseTableId) {
		this.databaseTableId = databaseTableId;
	}

	public String getDatabaseTable() {
		return databaseTable;
	}

	public void setDatabaseTable(String databaseTable) {
		this.databaseTable = databaseTable;
	}
}
