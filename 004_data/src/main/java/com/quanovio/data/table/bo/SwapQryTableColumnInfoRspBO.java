/*
 * Serializable response wrapping one TableColumnBO, whereas SwapQryTableColumnListRspBO returns a
 * RspPage of them; the setter keeps the reference it is given.
 */
package com.quanovio.data.table.bo;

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
