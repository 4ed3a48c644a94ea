/*
 * Serializable response that wraps one ResourceDatabaseInfoBO.
 */
package com.quanovio.data.database.bo;

import java.io.Serializable;

public class SwapResourceDatabaseInfoRspBO implements Serializable {

    private static final long serialVersionUID = -5078110756129147850L;

    /**
     * This is null until set, and the getter returns the stored object itself, so changing it
     * changes this response.
     */
    private ResourceDatabaseInfoBO resourceDatabaseInfoBO;

    public ResourceDatabaseInfoBO getResourceDatabaseInfoBO() {
        return resourceDatabaseInfoBO;
    }

    public void setResourceDatabaseInfoBO(ResourceDatabaseInfoBO resourceDatabaseInfoBO) {
        this.resourceDatabaseInfoBO = resourceDatabaseInfoBO;
    }
}
