package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.SwapQryTaskNameAndDatabaseTableReqBO;
import com.quanovio.data.task.bo.SwapQryTaskNameAndDatabaseTableRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 获取智能交换数据库表
 */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapQryTaskNameAndDatabaseTableService {
    /**
     * 获取智能交换任务名及数据库表
     *
     * @param queryTempCheckTaskNameReqBO 接口入参
     * @return 响应
     * @throws ZTBusinessException
     */
    SwapQryTaskNameAndDatabaseTableRspBO qryTaskNameAndDatabaseTable(SwapQryTaskNameAndDatabaseTableReqBO queryTempCheckTaskNameReqBO) throws ZTBusinessException;
}
