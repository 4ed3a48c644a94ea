/*
 * HSF service contract whose single method takes a SwapLinkdbReqBO and returns table and column
 * details as a TableInfoListBO, and may throw ZTBusinessException.
 */
package com.quanovio.data.linkdb.service;

import com.quanovio.data.linkdb.bo.SwapLinkdbReqBO;
import com.quanovio.data.linkdb.bo.TableInfoListBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 获取表和字段等信息
 * SwapGetDbTableService.getDbTable
 */
@TempServiceInfo(version = "1.0.0",group="datagovernance",invokeTypes = {ServiceInvokeType.HSF})
public interface SwapGetDbTableService {



    TableInfoListBO getDbTable(SwapLinkdbReqBO swapLinkdbReqBO)throws ZTBusinessException;
}
