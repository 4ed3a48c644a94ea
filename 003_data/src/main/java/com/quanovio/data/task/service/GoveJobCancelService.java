package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.DataJobCancelReqBO;
import com.quanovio.data.task.bo.DataJobCancelRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 提供停止任务功能
 * 输入有任务名
 */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface GoveJobCancelService {
    /**
     * 停止任务
     * * @param reqBO
     * * @return
     * * @throws ZTBusinessException
     */
    DataJobCancelRspBO stopJob(DataJobCancelReqBO reqBO) throws ZTBusinessException;
}
