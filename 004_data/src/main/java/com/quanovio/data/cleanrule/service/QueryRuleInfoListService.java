/*
 * Declares one operation mapping a QueryRuleInfoListReqBO to a QueryRuleInfoListRspBO, exposed
 * under group datagovernance for HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryRuleInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryRuleInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryRuleInfoListService {
    // Declares ZTBusinessException, so callers must handle it alongside the returned response.
    QueryRuleInfoListRspBO queryRuleInfoList(QueryRuleInfoListReqBO reqBO) throws ZTBusinessException;
}
