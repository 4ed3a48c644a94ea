/*
 * Service contract whose single method takes a SwapUpdateTableInfoReqBO and returns nothing. It is
 * annotated with version 1.0.0, group datagovernance and the HSF invoke type.
 */
package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapUpdateTableInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapUpdateTableInfoService {

  // There is no return value, so callers learn of failure through ZTBusinessException.
  void updateTableInfo(SwapUpdateTableInfoReqBO reqBO) throws ZTBusinessException;
}
