package com.quanovio.data.task.service;

import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoStatusReqBO;
import com.quanovio.data.datagovernance.api.task.bo.EditDispatchTaskInfoStatusRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 执行、暂停、作废调度
 */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface EditDispatchTaskInfoStatusService {
    /**
     * 修改调度任务状态
     * @param editDispatchTaskInfoStatusReqBO
     * @return
     * @throws ZTBusinessException
     */
    EditDispatchTaskInfoStatusRspBO updateTaskStatus(EditDispatchTaskInfoStatusReqBO editDispatchTaskInfoStatusReqBO) throws ZTBusinessException;
}
