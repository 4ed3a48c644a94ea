package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryConfigRuleTableListReqBO;
import com.quanovio.data.datagovernance.api.cleanrule.bo.QueryConfigRuleTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 获取已配置规则的表
 */
public interface QueryConfigRuleTableListService{
    /**
     * 获取已配置规则的表
     * @param queryConfigRuleTableListReqBO
     * @throws ZTBusinessException
     */
    QueryConfigRuleTableListRspBO queryConfigRuleTableList(QueryConfigRuleTableListReqBO queryConfigRuleTableListReqBO) throws  ZTBusinessException;
}
