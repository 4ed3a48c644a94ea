/*
 * Paged reply that binds RspPage to the dataintegration TableColumnBO, not the table.bo class of
 * the same name.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class SwapQryTableColumnListRspBO extends RspPage<com.quanovio.data.dataintegration.api.table.bo.TableColumnBO> {
	private static final long serialVersionUID = 4426758704010135095L;
}
