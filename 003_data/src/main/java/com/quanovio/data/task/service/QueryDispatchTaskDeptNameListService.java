/*
 * Declares a single query that takes a QueryDispatchTaskDeptInfoReqBO and returns a dispatch task
 * dept name list in a QueryDispatchTaskDeptNameListRspBO.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.QueryDispatchTaskDeptInfoReqBO;
import com.quanovio.data.task.bo.QueryDispatchTaskDeptNameListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 提供 查询DispatchTaskDeptNameList功能
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryDispatchTaskDeptNameListService {
    // The request type is named for dept info and the response for a dept name list, and business
    // failures arrive as ZTBusinessException.
    QueryDispatchTaskDeptNameListRspBO queryDeptNameInfoList(QueryDispatchTaskDeptInfoReqBO queryDispatchTaskDeptInfoReqBO) throws ZTBusinessException;
}
