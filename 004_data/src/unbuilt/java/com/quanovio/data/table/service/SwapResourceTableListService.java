/*
 * Service contract with a single method that maps a SwapResourceTableListReqBO to a
 * SwapResourceTableListRspBO. It is annotated with version 1.0.0, group datagovernance and the HSF
 * invoke type.
 */
package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapResourceTableListReqBO;
import com.quanovio.data.table.bo.SwapResourceTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapResourceTableListService {

  // A failure is reported through ZTBusinessException rather than through the returned response.
  SwapResourceTableListRspBO resourceTableList(SwapResourceTableListReqBO reqBO) throws ZTBusinessException;
}
