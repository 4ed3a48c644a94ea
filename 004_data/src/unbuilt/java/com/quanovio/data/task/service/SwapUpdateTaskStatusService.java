/*
 * Declares a one-method service contract that applies a task-status change request, with no return
 * value and failures reported through ZTBusinessException.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapUpdateTaskStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Version 1.0.0, group datagovernance and HSF as the only invoke type, matching the other task
 * services.
 */
@TempServiceInfo(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapUpdateTaskStatusService {

    /**
     * 修改任务状态
     */
    void updateTaskStatus(SwapUpdateTaskStatusReqBO reqBO)throws ZTBusinessException;
}
