package com.yqsmartcity.data.resourcecatalog.outer.dbs.service;

import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.SelectDbItemByDbIdOutReqBO;
import com.yqsmartcity.data.resourcecatalog.outer.dbs.bo.SelectDbItemByDbIdOutRspBO;

/**
 * Stand-in (stubs/framework) for the resource catalog's outer API: only the members this project calls.
 */
public interface SelectDbItemByDbIdOutInterface {

    SelectDbItemByDbIdOutRspBO SelectDbItemByDbIdOut(SelectDbItemByDbIdOutReqBO reqBO);
}
