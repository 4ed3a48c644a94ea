package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.QueryDispathTaskInfoListReqBO;
import com.quanovio.data.task.bo.QueryDispathTaskInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询调度任务信息列表
 */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryDispathTaskInfoListService {
    /**
     * 查询调度任务信息列表
     *
     * @param queryDispathTaskInfoListReqBO 接口入参
     * @return 响应
     * @throws ZTBusinessException
     *
     */
    QueryDispathTaskInfoListRspBO queryDispathTaskInfoList(QueryDispathTaskInfoListReqBO queryDispathTaskInfoListReqBO) throws ZTBusinessException;
}
