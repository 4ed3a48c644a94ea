/*
 * Dubbo service contract, version 1.0.0 in group data-governance-service, whose request and
 * response types come from the data.quality bo package rather than this base package.
 */
package com.quanovio.data.base.service;

import com.quanovio.data.quality.bo.QueryRuleConfTableNameReqBO;
import com.quanovio.data.quality.bo.QueryRuleConfTableNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 规则配置查询参数表
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryRuleConfTableNameService {

    // Business failures surface as ZTBusinessException rather than through the response object.
    QueryRuleConfTableNameRspBO queryRuleConfTableName(QueryRuleConfTableNameReqBO reqBO) throws ZTBusinessException;
}
