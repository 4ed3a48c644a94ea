package com.yqsmartcity.data.resourcecatalog.outer.datasource.service;

import com.quanovio.plugin.base.bo.RspPage;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.RcDataSourceOutBO;
import com.yqsmartcity.data.resourcecatalog.outer.datasource.bo.SelectDataSourcePageOutReqBO;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public interface SelectDataSourcePageOutInterface {

    RspPage<RcDataSourceOutBO> selectDataSourcePage(SelectDataSourcePageOutReqBO reqBO);
}
