/*
 * RspPage specialised to OperLogBO elements, adding only a serialization version.
 */
package com.quanovio.data.log.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class SwapQryLogsListRspBO extends RspPage<OperLogBO> {
    private static final long serialVersionUID = -7110758728277303162L;
}
