/*
 * Serializable response carrying one ResourceDatabaseInfoBO through a plain getter and setter.
 */
package com.quanovio.data.datagovernance.api.database.bo;

import com.quanovio.data.database.bo.ResourceDatabaseInfoBO;
import java.io.Serializable;

public class SwapResourceDatabaseInfoRspBO implements Serializable {

    private static final long serialVersionUID = -5078110756129147850L;

    /**
     * Stays null until the setter is called, so readers must handle an absent entry.
     */
    private ResourceDatabaseInfoBO resourceDatabaseInfoBO;

    public ResourceDatabaseInfoBO getResourceDatabaseInfoBO() {
        return resourceDatabaseInfoBO;
    }

    public void setResourceDatabaseInfoBO(ResourceDatabaseInfoBO resourceDatabaseInfoBO) {
        this.resourceDatabaseInfoBO = resourceDatabaseInfoBO;
    }
}
