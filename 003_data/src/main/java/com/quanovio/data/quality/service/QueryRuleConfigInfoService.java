/*
 * Declares one Dubbo query returning rule configuration information, with the same response type
 * as QueryCleanQualityRuleListService.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QueryRuleConfigInfoReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryRuleConfigInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 查询联查规则配置信息
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryRuleConfigInfoService {

    // The method name repeats the word Service; callers must use it exactly as declared.
    QueryRuleConfigInfoRspBO queryRuleConfigInfoService(QueryRuleConfigInfoReqBO reqBO) throws ZTBusinessException;
}
