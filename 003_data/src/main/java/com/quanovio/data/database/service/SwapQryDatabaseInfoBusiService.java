/*
 * Service contract for the detail of one database information record: a detail request object goes
 * in, and a detail response object comes out or ZTBusinessException is thrown.
 */
package com.quanovio.data.database.service;

import com.quanovio.data.database.bo.SwapQryDatabaseInfoReqBO;
import com.quanovio.data.database.bo.SwapQryDatabaseInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Tagged with the same group, version and Dubbo invoke type as its siblings.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = ServiceInvokeType.Dubbo)
public interface SwapQryDatabaseInfoBusiService {

    /**
     * 数据库信息-详情
     */
    SwapQryDatabaseInfoRspBO qryDatabaseInfoBusi(SwapQryDatabaseInfoReqBO reqBO) throws ZTBusinessException;

}
