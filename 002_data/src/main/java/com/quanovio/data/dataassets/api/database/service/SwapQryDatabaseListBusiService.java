/*
 * Declares the list query; its request type comes from com.quanovio.data.database.bo, while its
 * response type comes from the dataassets bo package.
 */
package com.quanovio.data.dataassets.api.database.service;

import com.quanovio.data.database.bo.SwapQryDatabaseListReqBO;
import com.quanovio.data.dataassets.api.database.bo.SwapQryDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 分页查询数据源信息接口
 */
public interface SwapQryDatabaseListBusiService {

    SwapQryDatabaseListRspBO qryDatabaseListBusi(SwapQryDatabaseListReqBO reqBO) throws ZTBusinessException;

}
