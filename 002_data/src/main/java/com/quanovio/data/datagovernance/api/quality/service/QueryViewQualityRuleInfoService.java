/*
 * Contract for reading quality rule update strategy info as a list of ViewQualityRuleInfoBO.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.ViewQualityRuleInfoBO;

import java.util.List;

/**
 * @description: 质量规则更新策略信息查询服务
 */
public interface QueryViewQualityRuleInfoService {

    /**
     * Takes no arguments and has no throws clause, unlike the other services here.
     */
    List<ViewQualityRuleInfoBO> queryViewQualityRuleInfo();
}
