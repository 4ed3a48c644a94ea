/*
 * Mutable holder of a set of tables and a set of columns. Both sets start empty rather than null.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.cleanrule.bo.ColumnInfoBO;
import java.util.HashSet;

public class ImportTemporaryBO {

	/**
	 * An element equal to one already held, by the element type's equals and hashCode, is not
	 * added again.
	 */
	private HashSet<CleanTableInfoBO> realTables = new HashSet<>();

	private HashSet<ColumnInfoBO> realColumns = new HashSet<>();

	public HashSet<CleanTableInfoBO> getRealTables() {
		return realTables;
	}

	/**
	 * Stores the given set itself, so later changes through either reference show in both.
	 */
	public void setRealTables(HashSet<CleanTableInfoBO> realTables) {
		this.realTables = realTables;
	}

	public HashSet<ColumnInfoBO> getRealColumns() {
		return realColumns;
	}

	public void setRealColumns(HashSet<ColumnInfoBO> realColumns) {
		this.realColumns = realColumns;
	}
}
