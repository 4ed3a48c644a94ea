/*
 * Dubbo service contract returning the target tables on which rules can be configured, registered
 * under version 1.0.0 in group data-governance-service.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryConfigRuleTableListReqBO;
import com.quanovio.data.cleanrule.bo.QueryConfigRuleTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据清洗-查询可配置规则的目标表
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QueryConfigRuleTableListService {

    // Callers must handle the declared ZTBusinessException.
    QueryConfigRuleTableListRspBO queryConfigRuleTableList(QueryConfigRuleTableListReqBO reqBO) throws ZTBusinessException;
}
