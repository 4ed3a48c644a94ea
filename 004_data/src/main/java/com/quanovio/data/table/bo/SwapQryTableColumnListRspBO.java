/*
 * RspPage specialised to TableColumnBO elements, adding only a serialization version.
 */
package com.quanovio.data.table.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class SwapQryTableColumnListRspBO extends RspPage<TableColumnBO> {

    private static final long serialVersionUID = 4426758704010135095L;
}
