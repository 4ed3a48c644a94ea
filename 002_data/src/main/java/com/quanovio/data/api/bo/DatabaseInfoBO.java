package com.quanovio.data.api.bo;

import java.io.Serializable;

/**
 * Element of DataSourceOutputBO, SwapQryDatabaseInfoRspBO, SwapQryDatabaseListRspBO (named there by full name).
 */
public class DatabaseInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;
}
