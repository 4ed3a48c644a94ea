/*
 * Binds RspPage to DatabaseInfoBO elements and fixes its serialization version id.
 */
package com.quanovio.data.database.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class SwapQryDatabaseListRspBO extends RspPage<DatabaseInfoBO> {

	private static final long serialVersionUID = 5198931456801826303L;
	
}
