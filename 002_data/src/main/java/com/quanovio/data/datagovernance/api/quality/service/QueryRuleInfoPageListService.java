/*
 * One-method contract for paged queries of the rule engine base table, with both types in the
 * governance API bo package.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QueryRuleInfoPageListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryRuleInfoPageListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 规则引擎基表分页查询接口
 */
public interface QueryRuleInfoPageListService {
    /**
     * Implementations may throw ZTBusinessException instead of returning a page.
     */
    QueryRuleInfoPageListRspBO queryRuleInfoPageList(QueryRuleInfoPageListReqBO reqBO) throws ZTBusinessException;
}
