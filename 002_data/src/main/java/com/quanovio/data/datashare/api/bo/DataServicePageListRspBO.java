/*
 * Pages data service results as string-keyed maps, adding only a serial version id to RspPage.
 */
package com.quanovio.data.datashare.api.bo;

import com.quanovio.plugin.base.bo.RspPage;

import java.util.Map;

public class DataServicePageListRspBO extends RspPage<Map<String, Object>> {

    private static final long serialVersionUID = 1698731166930329493L;

}
