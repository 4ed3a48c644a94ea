/*
 * Service contract that takes a QueryRuleConfDeptInfoReqBO, not the QueryDeptNameListReqBO
 * declared beside it, and returns department records wrapped in QueryRuleConfDeptNameListRspBO,
 * signalling business failures through ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.dept.service;

import com.quanovio.data.dept.bo.QueryRuleConfDeptInfoReqBO;
import com.quanovio.data.datagovernance.api.dept.bo.QueryRuleConfDeptNameListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 查询部门名称（目标库）-》查询部门名称（目标库）
 */
public interface QueryDeptNameListService {
    QueryRuleConfDeptNameListRspBO queryDeptNameInfoList(QueryRuleConfDeptInfoReqBO queryRuleConfDeptInfoReqBO) throws ZTBusinessException;
}
