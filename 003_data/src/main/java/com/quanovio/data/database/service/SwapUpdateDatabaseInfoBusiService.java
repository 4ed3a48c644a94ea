/*
 * Service contract for editing a database information record: it returns nothing, so callers learn
 * of a failure only through ZTBusinessException.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapUpdateDatabaseInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Tagged with the shared group, version 1.0.0 and Dubbo invoke type.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapUpdateDatabaseInfoBusiService {

    /**
     * 数据库信息-修改
     */
    void updateDatabaseInfo(SwapUpdateDatabaseInfoReqBO reqBO) throws ZTBusinessException;

}
