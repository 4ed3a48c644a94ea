/*
 * Serializable reply holding a list of ResourceTableInfoBO entries. The setter keeps the caller's
 * list reference without copying it, so later changes to that list show through the getter. The
 * field stays null until it is set.
 */
package com.quanovio.data.datagovernance.api.table.bo;

import com.quanovio.data.table.bo.ResourceTableInfoBO;
import java.io.Serializable;
import java.util.List;

public class SwapResourceTableListRspBO implements Serializable {
	private static final long serialVersionUID = -3409747868161498669L;
	private List<ResourceTableInfoBO> resourceTableInfoBOList;

	public List<ResourceTableInfoBO> getResourceTableInfoBOList() {
		return resourceTableInfoBOList;
	}

	public void setResourceTableInfoBOList(List<ResourceTableInfoBO> resourceTableInfoBOList) {
		this.resourceTableInfoBOList = resourceTableInfoBOList;
	}
}
