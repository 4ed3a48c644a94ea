/*
 * Declares an insert call that takes a SwapInsertDatabaseInfoReqBO from the dataassets api
 * package, published through TempServiceInfo with Dubbo as invoke type.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.dataassets.api.database.bo.SwapInsertDatabaseInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 交换平台-向目标库插入库表信息
 */
@TempServiceInfo(group = "service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SwapInsertDatabaseInfoBusiService {

    // Returns nothing, so a failure reaches the caller as ZTBusinessException.
    public void insertDatabaseInfoBusi(SwapInsertDatabaseInfoReqBO reqBO) throws ZTBusinessException;

}
