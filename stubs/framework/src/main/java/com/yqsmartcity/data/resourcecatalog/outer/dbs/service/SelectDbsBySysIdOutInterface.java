package com.yqsmartcity.data.resourcecatalog.outer.dbs.service;

import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.DbsOutReqBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.DbsOutRspBO;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public interface SelectDbsBySysIdOutInterface {

    DbsOutRspBO selectDbsBySysIdOut(DbsOutReqBO reqBO);
}
