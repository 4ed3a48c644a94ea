/*
 * Paged response whose rows are DatabaseInfoBO objects; the paging fields come from RspPage.
 */
package com.quanovio.data.database.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class GovernanceQryDatabaseListRspBO extends RspPage<DatabaseInfoBO> {

    private static final long serialVersionUID = 5198931456801826303L;


}
