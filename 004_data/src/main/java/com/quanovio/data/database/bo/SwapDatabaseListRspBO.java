/*
 * Serializable response that wraps a whole list of DatabaseInfoBO entries and has no paging
 * fields.
 */
package com.quanovio.data.database.bo;

import java.io.Serializable;
import java.util.List;

public class SwapDatabaseListRspBO implements Serializable {

    private static final long serialVersionUID = 5006416471942320985L;

    /**
     * This is null until the setter runs, and the setter stores the given list reference as it is.
     */
    private List<DatabaseInfoBO> databaseInfoBOList;

    public List<DatabaseInfoBO> getDatabaseInfoBOList() {
        return databaseInfoBOList;
    }

    public void setDatabaseInfoBOList(List<DatabaseInfoBO> databaseInfoBOList) {
        this.databaseInfoBOList = databaseInfoBOList;
    }
}
