/*
 * Service contract with a single method that takes no arguments and returns nothing. Whatever the
 * method updates is chosen by the implementation, not by the caller.
 */
package com.quanovio.data.table.service;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 更新配置完成状态
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapUpdateConfigStateAutoService {

  // With no parameters, the caller has nothing to pass; failure surfaces as ZTBusinessException.
  void updateConfigStateAuto() throws ZTBusinessException;
}
