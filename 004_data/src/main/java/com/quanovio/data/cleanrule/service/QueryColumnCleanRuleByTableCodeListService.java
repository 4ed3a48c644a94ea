/*
 * Defines a query contract taking a QueryColumnCleanRuleByTableCodeListReqBO and returning a
 * QueryColumnCleanRuleByTableCodeListRspBO, tagged for group datagovernance and HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryColumnCleanRuleByTableCodeListReqBO;
import com.quanovio.data.cleanrule.bo.QueryColumnCleanRuleByTableCodeListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface QueryColumnCleanRuleByTableCodeListService {
    // Parallels queryTableCleanRuleByTableCodeList in QueryTableCleanRuleByTableCodeListService
    // but uses its own request and response types, so the two cannot share objects.
    QueryColumnCleanRuleByTableCodeListRspBO queryColumnCleanRuleByTableCodeList(QueryColumnCleanRuleByTableCodeListReqBO reqBO) throws ZTBusinessException;
}
