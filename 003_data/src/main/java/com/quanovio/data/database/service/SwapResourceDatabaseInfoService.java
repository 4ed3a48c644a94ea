/*
 * Service contract for the database information detail used by resource exchange and sharing: it
 * takes a request object and returns a response object, or throws ZTBusinessException.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapResourceDatabaseInfoReqBO;
import com.quanovio.data.database.bo.SwapResourceDatabaseInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Carries the shared group, version 1.0.0 and Dubbo invoke type.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapResourceDatabaseInfoService {

    /**
     * 资源交换共享-数据库信息-详情
     */
    SwapResourceDatabaseInfoRspBO resourceDatabaseInfo(SwapResourceDatabaseInfoReqBO reqBO) throws ZTBusinessException;

}
