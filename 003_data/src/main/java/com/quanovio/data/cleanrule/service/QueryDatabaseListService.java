/*
 * Dubbo service contract for listing data sources, published through TempServiceInfo under group
 * data-governance-service at version 1.0.0.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.QueryDatabaseListReqBO;
import com.quanovio.data.cleanrule.bo.QueryDatabaseListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据标准-查询数据源列表
 */
@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QueryDatabaseListService {

    // A consumer must use the same group and version to reach an implementation.
    QueryDatabaseListRspBO queryDatabaseList(QueryDatabaseListReqBO reqBO) throws ZTBusinessException;
}
