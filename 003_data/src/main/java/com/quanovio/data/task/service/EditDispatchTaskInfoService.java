package com.quanovio.data.task.service;

import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoReqBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 新增/编辑 调度描述信息
 */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface EditDispatchTaskInfoService {
    /**
     * 新增/编辑 调度描述信息
     * * @param editDispatchTaskInfoReqBO
     * @return
     * @throws ZTBusinessException
     */
    EditDispatchTaskInfoRspBO EditDispatchTaskInfo(EditDispatchTaskInfoReqBO editDispatchTaskInfoReqBO) throws ZTBusinessException;
}
