/*
 * Service contract with a single method. It takes a SwapBindRelationshipReqBO and returns nothing,
 * so callers see an outcome only as an effect of the call or as a thrown ZTBusinessException.
 */
package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapBindRelationshipReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 绑定关系
 */
@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapBindRelationshipService {

  // The request object is the caller's whole input; there is no return value to inspect.
  void bindRelationship(SwapBindRelationshipReqBO reqBO) throws ZTBusinessException;
}
