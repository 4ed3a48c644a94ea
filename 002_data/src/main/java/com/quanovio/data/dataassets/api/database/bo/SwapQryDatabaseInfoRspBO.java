/*
 * Serializable response wrapping a single DatabaseInfoBO from the api.bo package, null until set.
 */
package com.quanovio.data.dataassets.api.database.bo;

import java.io.Serializable;

/**
 * 查询数据源信息响应对象<br>
 */

public class SwapQryDatabaseInfoRspBO implements Serializable {
    /**
     * Fixed version id; serialization also needs the held DatabaseInfoBO to be serializable or
     * null, otherwise writing fails with NotSerializableException.
     */
    private static final long serialVersionUID = -452826235753987822L;

    private com.quanovio.data.api.bo.DatabaseInfoBO databaseInfoBO;

    public com.quanovio.data.api.bo.DatabaseInfoBO getDatabaseInfoBO() {
        return databaseInfoBO;
    }

    public void setDatabaseInfoBO(com.quanovio.data.api.bo.DatabaseInfoBO databaseInfoBO) {
        this.databaseInfoBO = databaseInfoBO;
    }
}
