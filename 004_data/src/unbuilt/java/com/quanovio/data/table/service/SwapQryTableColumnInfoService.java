/*
 * Service contract with a single method that maps a SwapQryTableColumnInfoReqBO to a
 * SwapQryTableColumnInfoRspBO. It is annotated with version 1.0.0, group datagovernance and the
 * HSF invoke type.
 */
package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapQryTableColumnInfoReqBO;
import com.quanovio.data.table.bo.SwapQryTableColumnInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapQryTableColumnInfoService {

  // A failure is reported through ZTBusinessException instead of through the returned response.
  SwapQryTableColumnInfoRspBO qryTableColumnInfo(SwapQryTableColumnInfoReqBO reqBO) throws ZTBusinessException;
}
