/*
 * Declares one Dubbo query that lists clean quality rules for a copy-rule request and returns the
 * rule config response type also returned by QueryRuleConfigInfoService.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.CopyRuleConfigInfoReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryRuleConfigInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registered under data-governance-service at version 1.0.0.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryCleanQualityRuleListService {
    // The request BO is the copy-rule type, not a dedicated list request.
    QueryRuleConfigInfoRspBO queryCleanQualityRuleList(CopyRuleConfigInfoReqBO reqBO) throws ZTBusinessException;
}
