/*
 * Service contract with one method that takes a SwapQryTableColumnListReqBO and returns a
 * SwapQryTableColumnListRspBO. It carries the same version, group and HSF invoke-type metadata as
 * its sibling services.
 */
package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapQryTableColumnListReqBO;
import com.quanovio.data.table.bo.SwapQryTableColumnListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据库表字段
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapQryTableColumnListService {

  // The returned response carries the result, and ZTBusinessException signals failure.
  SwapQryTableColumnListRspBO qryTableColumnList(SwapQryTableColumnListReqBO reqBO) throws ZTBusinessException;
}
