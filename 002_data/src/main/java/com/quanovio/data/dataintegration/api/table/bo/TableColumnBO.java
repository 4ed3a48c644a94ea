package com.quanovio.data.dataintegration.api.table.bo;

import java.io.Serializable;

/**
 * Element of SwapQryTableColumnListRspBO (named there by full name).
 */
public class TableColumnBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
