/*
 * Declares a single lookup of a data table's column information. It maps a request object to a
 * response object or throws ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.table.service;

import com.quanovio.data.datagovernance.api.table.bo.SwapQryTableColumnInfoReqBO;
import com.quanovio.data.datagovernance.api.table.bo.SwapQryTableColumnInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SwapQryTableColumnInfoService {
	/**
	 * 查询数据表列信息
	 */
	SwapQryTableColumnInfoRspBO qryTableColumnInfo(SwapQryTableColumnInfoReqBO swapQryTableInfoReqBO) throws ZTBusinessException;

}
