/*
 * Declares a one-method service contract that turns a task-list query request into a list response
 * object, with failures reported through ZTBusinessException.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapQryTaskListReqBO;
import com.quanovio.data.task.bo.SwapQryTaskListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registered under version 1.0.0 and group datagovernance, and invokable only over HSF as listed
 * here.
 */
@TempServiceInfo

(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapQryTaskListService {

    // Callers must catch or declare the checked ZTBusinessException, and the response BO is the
    // only channel for the listed tasks.
    SwapQryTaskListRspBO qryTaskList(SwapQryTaskListReqBO swapQryTaskListReqBO) throws ZTBusinessException;
}
