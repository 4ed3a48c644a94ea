package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.QueryTaskInfoDetailReqBO;
import com.quanovio.data.task.bo.QueryTaskInfoDetailRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询任务信息(标准)
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryTaskInfoDetailService {
    /**
     * 查询任务信息（标准）
     *
     * @param queryTaskInfoDetailReqBO 输入
     * @return 返回
     * @throws ZTBusinessException
     */
    QueryTaskInfoDetailRspBO queryTaskInfo(QueryTaskInfoDetailReqBO queryTaskInfoDetailReqBO) throws ZTBusinessException;
}
