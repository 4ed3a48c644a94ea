package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.QueryTaskRunLogReqBO;
import com.quanovio.data.task.bo.QueryTaskRunLogRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询任务运行上下文
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryTaskRunLogService {
    /**
     * 查询任务上下文
     *
     * @param queryTaskRunLogReqBO 输入
     * @return 返回
     * @throws ZTBusinessException
     */
    QueryTaskRunLogRspBO queryTaskRunLog(QueryTaskRunLogReqBO queryTaskRunLogReqBO) throws ZTBusinessException;
}
