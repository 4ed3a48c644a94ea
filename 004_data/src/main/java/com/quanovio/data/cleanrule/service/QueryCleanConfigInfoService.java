/*
 * Defines a query contract mapping a QueryCleanConfigInfoReqBO to a QueryCleanConfigInfoRspBO,
 * annotated with group datagovernance and the HSF invoke type.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanConfigInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanConfigInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryCleanConfigInfoService {
    // The method name repeats the interface's Service suffix, so callers must use
    // queryCleanConfigInfoService exactly; failures arrive as ZTBusinessException.
    QueryCleanConfigInfoRspBO queryCleanConfigInfoService(QueryCleanConfigInfoReqBO reqBO) throws ZTBusinessException;
}
