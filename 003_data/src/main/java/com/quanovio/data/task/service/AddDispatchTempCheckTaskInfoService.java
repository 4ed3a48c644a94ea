/*
 * Declares a remote call that takes an AddDispatchTempCheckTaskInfoReqBO and returns an
 * AddDispatchTempCheckTaskInfoRspBO, with business failures reported as ZTBusinessException.
 */
package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.AddDispatchTempCheckTaskInfoReqBO;
import com.quanovio.data.task.bo.AddDispatchTempCheckTaskInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * The method keeps the name AddDispatchTaskInfo used in AddDispatchTaskInfoService, so the two
 * differ only by their request and response types.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface AddDispatchTempCheckTaskInfoService {
    /**
     * 新增/编辑 调度描述信息
     * * @param addDispatchTempCheckTaskInfoReqBO
     * @return
     * @throws ZTBusinessException
     */
    AddDispatchTempCheckTaskInfoRspBO AddDispatchTaskInfo(AddDispatchTempCheckTaskInfoReqBO addDispatchTempCheckTaskInfoReqBO) throws ZTBusinessException;
}
