/*
 * Declares a one-method service contract that maps a single-task query request to a response
 * object, with failures raised as ZTBusinessException.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapQryTaskInfoReqBO;
import com.quanovio.data.task.bo.SwapQryTaskInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the same version, group and HSF-only settings as the other task services in this package.
 */
@TempServiceInfo

(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapQryTaskInfoService {

    // Returns a dedicated response BO, and callers must catch or declare the checked
    // ZTBusinessException.
    SwapQryTaskInfoRspBO qryTaskInfo(SwapQryTaskInfoReqBO swapQryTaskInfoReqBO) throws ZTBusinessException;
}
