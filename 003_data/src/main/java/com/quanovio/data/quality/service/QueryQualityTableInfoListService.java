/*
 * Declares one Dubbo query that maps a table info request BO to a table info list response BO.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QueryQualityTableInfoListReqBO;
import com.quanovio.data.quality.bo.QueryQualityTableInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 根据联查规则查询表信息服务
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryQualityTableInfoListService {
    // The request and response types are specific to this call; it declares ZTBusinessException.
    QueryQualityTableInfoListRspBO queryQualityTableInfoList(QueryQualityTableInfoListReqBO reqBO) throws ZTBusinessException;
}
