/*
 * Page of RcSystemInfoBO records; all content and paging data come from the generic RspPage base.
 */
package com.quanovio.data.dataassets.api.rcsystem.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class RcSystemQueryRcSystemWithPageRspBO extends RspPage<RcSystemInfoBO> {
    private static final long serialVersionUID = 5198931456801826303L;

}
