/*
 * Serializable response that carries ResourceTableInfoBO entries as a plain list rather than
 * through RspPage.
 */
package com.quanovio.data.table.bo;

import java.io.Serializable;
import java.util.List;

public class SwapResourceTableListRspBO implements Serializable {

    private static final long serialVersionUID = -3409747868161498669L;

    private List<ResourceTableInfoBO> resourceTableInfoBOList;

    public List<ResourceTableInfoBO> getResourceTableInfoBOList() {
        return resourceTableInfoBOList;
    }

    /**
     * Stores the list reference as given, so both null and empty lists pass through.
     */
    public void setResourceTableInfoBOList(List<ResourceTableInfoBO> resourceTableInfoBOList) {
        this.resourceTableInfoBOList = resourceTableInfoBOList;
    }
}
