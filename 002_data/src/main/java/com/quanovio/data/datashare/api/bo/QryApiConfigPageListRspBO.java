/*
 * Pages DataApiConfigBo entries using RspPage, adding only a serial version id.
 */
package com.quanovio.data.datashare.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

public class QryApiConfigPageListRspBO extends RspPage<DataApiConfigBo> {
    private static final long serialVersionUID = 1698731166930329493L;

}
