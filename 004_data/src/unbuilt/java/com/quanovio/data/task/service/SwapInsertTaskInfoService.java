/*
 * Declares a one-method service contract that takes a task-info insert request and returns
 * nothing, so any failure shows up only as a thrown ZTBusinessException.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapInsertTaskInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * The annotation's attributes pin this contract to version 1.0.0 in group datagovernance, with HSF
 * as its only invoke type.
 */
@TempServiceInfo

(
        version = "1.0.0",
        group = "datagovernance",
        invokeTypes = {ServiceInvokeType.HSF}
)
public interface SwapInsertTaskInfoService {

    /**
     * 插入数据
     */
    void insertTaskInfo(SwapInsertTaskInfoReqBO swapInsertTaskInfoReqBO) throws ZTBusinessException;
}
