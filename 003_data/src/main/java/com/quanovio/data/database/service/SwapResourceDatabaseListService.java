/*
 * Service contract listing database information for resource exchange and sharing: the request
 * carries the inherited request fields plus a systemId, and a list response comes back or
 * ZTBusinessException is thrown.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapResourceDatabaseListReqBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the same group, version and Dubbo tagging as the other interfaces.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapResourceDatabaseListService {

    /**
     * 资源交换共享-数据库信息列表
     */
    SwapResourceDatabaseListRspBO resourceDatabaseList(SwapResourceDatabaseListReqBO reqBO) throws ZTBusinessException;

}
