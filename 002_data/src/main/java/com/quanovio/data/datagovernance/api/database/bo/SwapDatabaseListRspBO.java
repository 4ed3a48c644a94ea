/*
 * Serializable response that wraps a list of DatabaseInfoBO entries behind a plain getter and
 * setter.
 */
package com.quanovio.data.datagovernance.api.database.bo;

import com.quanovio.data.database.bo.DatabaseInfoBO;

import java.io.Serializable;
import java.util.List;

public class SwapDatabaseListRspBO implements Serializable {

    private static final long serialVersionUID = 5006416471942320985L;
    /**
     * The setter keeps the caller's list itself, so later edits to that list show through the
     * getter.
     */
    private List<DatabaseInfoBO> databaseInfoBOList;


    public List<DatabaseInfoBO> getDatabaseInfoBOList() {
        return databaseInfoBOList;
    }

    public void setDatabaseInfoBOList(List<DatabaseInfoBO> databaseInfoBOList) {
        this.databaseInfoBOList = databaseInfoBOList;
    }
}
