/*
 * Defines one operation that takes a QueryCleanRuleInfoReqBO and returns a
 * QueryCleanRuleInfoRspBO, marked with the datagovernance group and HSF invoke type.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoReqBO;
import com.quanovio.data.cleanrule.bo.QueryCleanRuleInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryCleanRuleInfoService {
    // Distinct from queryCleanRuleInfoList, which uses its own request and response types.
    QueryCleanRuleInfoRspBO queryCleanRuleInfo(QueryCleanRuleInfoReqBO reqBO) throws ZTBusinessException;
}
