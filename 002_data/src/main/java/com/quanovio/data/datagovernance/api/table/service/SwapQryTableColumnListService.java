/*
 * Declares a query for column definitions. Its request type comes from com.quanovio.data.table.bo,
 * while its response type sits in the datagovernance api bo package.
 */
package com.quanovio.data.datagovernance.api.table.service;

import com.quanovio.data.datagovernance.api.table.bo.SwapQryTableColumnListRspBO;
import com.quanovio.data.table.bo.SwapQryTableColumnListReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SwapQryTableColumnListService {
	/**
     * 查询列定义
     */
    SwapQryTableColumnListRspBO qryTableColumnList(SwapQryTableColumnListReqBO swapQryTableColumnListReqBO)throws ZTBusinessException;
}
