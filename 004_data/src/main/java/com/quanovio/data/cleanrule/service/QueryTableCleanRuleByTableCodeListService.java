/*
 * Defines a single query operation from QueryTableCleanRuleByTableCodeListReqBO to
 * QueryTableCleanRuleByTableCodeListRspBO, annotated with group datagovernance and the HSF invoke
 * type.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryTableCleanRuleByTableCodeListReqBO;
import com.quanovio.data.cleanrule.bo.QueryTableCleanRuleByTableCodeListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryTableCleanRuleByTableCodeListService {
    // Shares its shape with queryColumnCleanRuleByTableCodeList, yet the request and response
    // types differ, so values cannot be passed between the two.
    QueryTableCleanRuleByTableCodeListRspBO queryTableCleanRuleByTableCodeList(QueryTableCleanRuleByTableCodeListReqBO reqBO) throws ZTBusinessException;
}
