package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapQryTaskInfoReqBO;
import com.quanovio.data.task.bo.SwapQryTaskInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 对外提供查询智能交换日志
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQryTaskInfoService {

    /**
     * 查询数据治理日志，对接前端页面
     * @param swapQryTaskListReqBO
     * @return
     * @throws ZTBusinessException
     */
    SwapQryTaskInfoRspBO qryTaskInfo(SwapQryTaskInfoReqBO swapQryTaskListReqBO) throws ZTBusinessException;
}
