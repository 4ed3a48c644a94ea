package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapUpdateTaskInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 交换日志更新
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapUpdateTaskInfoService {
    /**
     * 交换更新接口
     * * @param updateTaskInfoReqBO
     * @throws ZTBusinessException
     */
    public void updateTaskInfoService(SwapUpdateTaskInfoReqBO updateTaskInfoReqBO) throws ZTBusinessException;
}
