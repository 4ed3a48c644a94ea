/*
 * Declares a call that updates a status from a SwapUpdateTaskStatusReqBO and returns nothing.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapUpdateTaskStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 交换系统日志更新状态
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapUpdateTaskStatusService {
    // Has the same name, updateTaskStatus, as the method in EditDispatchTaskInfoStatusService but
    // takes a different request type, and a failure surfaces as the declared ZTBusinessException.
    void updateTaskStatus(SwapUpdateTaskStatusReqBO swapUpdateTaskStatusReqBO) throws ZTBusinessException;
}
