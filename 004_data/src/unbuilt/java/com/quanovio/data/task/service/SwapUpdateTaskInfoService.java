/*
 * Declares a one-method service contract that applies a task-info update request and returns
 * nothing, so success is signalled only by no ZTBusinessException being thrown.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapUpdateTaskInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Version 1.0.0, group datagovernance and HSF-only invocation, the same as the insert and query
 * task services.
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapUpdateTaskInfoService {

    /**
     * 修改任务信息
     */
    void updateTaskInfoService(SwapUpdateTaskInfoReqBO swapUpdateTaskInfoReqBO) throws ZTBusinessException;

}
