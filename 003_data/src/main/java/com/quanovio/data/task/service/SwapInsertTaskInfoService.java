package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapInsertTaskInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 智能交换系日志写入数据库
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapInsertTaskInfoService {
    /**
     * 智能交换日志写入接口
     * @param swapInsertTaskInfoReqBO
     * @throws ZTBusinessException
     */
    void insertTaskInfo(SwapInsertTaskInfoReqBO swapInsertTaskInfoReqBO) throws ZTBusinessException;
}
