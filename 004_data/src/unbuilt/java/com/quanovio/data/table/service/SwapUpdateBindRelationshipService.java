/*
 * Service contract whose single method takes a SwapUpdateBindRelationshipReqBO and returns
 * nothing. Its metadata matches the other services: version 1.0.0, group datagovernance, HSF.
 */
package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapUpdateBindRelationshipReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 更新绑定关系
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapUpdateBindRelationshipService {

  // Callers get no result back; any failure reaches them as ZTBusinessException.
  void updateBindRelationship(SwapUpdateBindRelationshipReqBO reqBO) throws ZTBusinessException;
}
