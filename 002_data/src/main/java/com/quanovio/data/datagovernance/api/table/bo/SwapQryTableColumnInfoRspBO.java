/*
 * Serializable reply wrapping a single TableColumnBO from the table.bo package. The setter stores
 * the given reference and the getter returns it, so caller and reply share the same object.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import com.quanovio.data.table.bo.TableColumnBO;
import java.io.Serializable;

public class SwapQryTableColumnInfoRspBO implements Serializable {
	private static final long serialVersionUID = -5254524048240361919L;
	private TableColumnBO tableColumnBO;

	public TableColumnBO getTableColumnBO() {
		return tableColumnBO;
	}

	public void setTableColumnBO(TableColumnBO tableColumnBO) {
		this.tableColumnBO = tableColumnBO;
	}
}
