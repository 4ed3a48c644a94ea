/*
 * Serializable response that holds a single DatabaseInfoBO. The field stays null until
 * setDatabaseInfoBO is called.
 */
package com.quanovio.data.database.bo;

import java.io.Serializable;

public class SwapQryDatabaseInfoRspBO implements Serializable {

    private static final long serialVersionUID = -452826235753987822L;

    private DatabaseInfoBO databaseInfoBO;

    public DatabaseInfoBO getDatabaseInfoBO() {
        return databaseInfoBO;
    }

    public void setDatabaseInfoBO(DatabaseInfoBO databaseInfoBO) {
        this.databaseInfoBO = databaseInfoBO;
    }
}
