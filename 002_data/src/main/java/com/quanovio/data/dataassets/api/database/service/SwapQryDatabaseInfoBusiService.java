/*
 * Declares a lookup of one record, mapping SwapQryDatabaseInfoReqBO to SwapQryDatabaseInfoRspBO,
 * which may fail with ZTBusinessException.
 */
package com.quanovio.data.dataassets.api.database.service;

import com.quanovio.data.dataassets.api.database.bo.SwapQryDatabaseInfoReqBO;
import com.quanovio.data.dataassets.api.database.bo.SwapQryDatabaseInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 查询单个数据源信息接口
 */
public interface SwapQryDatabaseInfoBusiService {

    SwapQryDatabaseInfoRspBO qryDatabaseInfoBusi(SwapQryDatabaseInfoReqBO reqBO) throws ZTBusinessException;

}
