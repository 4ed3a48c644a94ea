/*
 * Declares one method that turns an appKey, an appSecret and a JSON parameter object into a
 * DataServicePageListRspBO, reporting failure through ZTBusinessException.
 */
package com.quanovio.data.datashare.api.service;

import com.alibaba.fastjson.JSONObject;
import com.quanovio.data.datashare.api.bo.DataServicePageListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * <p>Description: DataService</p>
 **/
public interface DataService {

    DataServicePageListRspBO handlerByParams(final String appKey, final String appSecret, final JSONObject params)throws ZTBusinessException;
}
