/*
 * Service contract with a single query method that maps a SwapQryBindRelationshipReqBO to a
 * SwapQryBindRelationshipRspBO. It is annotated with version 1.0.0, group datagovernance and the
 * HSF invoke type.
 */
package com.quanovio.data.table.service;

import com.quanovio.data.table.bo.SwapQryBindRelationshipReqBO;
import com.quanovio.data.table.bo.SwapQryBindRelationshipRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface SwapQryBindRelationshipService {

  // A failure is reported through ZTBusinessException rather than through the response object.
  SwapQryBindRelationshipRspBO qryBindRelationship(SwapQryBindRelationshipReqBO reqBO) throws ZTBusinessException;
}
