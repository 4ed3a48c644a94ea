package com.quanovio.data.task.service;

import com.quanovio.data.task.bo.QueryDispatchTaskTableNameReqBO;
import com.quanovio.data.task.bo.QueryDispatchTaskTableNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 获取右侧数据库表
 */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryDispatchTaskTableNameService {
    /**
     * 获取右侧数据库表
     *
     * @param queryDispatchTaskTableNameReqBO 接口入参
     * @return 响应
     * @throws ZTBusinessException
     */
    QueryDispatchTaskTableNameRspBO queryTableName(QueryDispatchTaskTableNameReqBO queryDispatchTaskTableNameReqBO) throws ZTBusinessException;
}
