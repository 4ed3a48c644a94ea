/*
 * Declares the remote contract for reading a unit's department structure: one request BO goes in,
 * a name-list response BO comes out, and business failures are raised as ZTBusinessException.
 */
package com.quanovio.data.dept.service;

import com.quanovio.data.dept.bo.QueryRuleConfDeptInfoReqBO;
import com.quanovio.data.dept.bo.QueryRuleConfDeptNameListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Published for Dubbo calls as version 1.0.0 in group data-governance-service.
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryDeptNameListService {


    /**
     * 查询单位部门结构
     *
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    QueryRuleConfDeptNameListRspBO queryDeptNameInfoList(QueryRuleConfDeptInfoReqBO reqBO)throws ZTBusinessException;

}
