package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapQryTaskListReqBO;
import com.quanovio.data.task.bo.SwapQryTaskListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询智能交换列表
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQryTaskListService {
    /**
     * 查询任务列表,对接前端页面
     *
     * @param swapQryTaskListReqBO 接口入参
     * @return 接口响应bo
     * @throws ZTBusinessException
     */
    SwapQryTaskListRspBO qryTaskList(SwapQryTaskListReqBO swapQryTaskListReqBO) throws ZTBusinessException;
}
