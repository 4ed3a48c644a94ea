package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.AddDispatchTaskInfoReqBO;
import com.quanovio.data.task.bo.AddDispatchTaskInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 新增/编辑 调度描述信息
 */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface AddDispatchTaskInfoService {
    /**
     * 新增/编辑 调度描述信息
     * * @param addDispatchTaskInfoReqBO
     * @return
     * @throws ZTBusinessException
     */
    AddDispatchTaskInfoRspBO AddDispatchTaskInfo(AddDispatchTaskInfoReqBO addDispatchTaskInfoReqBO) throws ZTBusinessException;
}
