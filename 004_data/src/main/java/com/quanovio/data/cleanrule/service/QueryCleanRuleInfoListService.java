/*
 * Declares a request-response operation turning a QueryCleanRuleInfoListReqBO into a
 * QueryCleanRuleInfoListRspBO, exposed under group datagovernance for HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoListReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryCleanRuleInfoListService {
    // The query's results come back inside the response object, and business errors are declared
    // as ZTBusinessException.
    QueryCleanRuleInfoListRspBO queryCleanRuleInfoList(QueryCleanRuleInfoListReqBO reqBO) throws ZTBusinessException;
}
