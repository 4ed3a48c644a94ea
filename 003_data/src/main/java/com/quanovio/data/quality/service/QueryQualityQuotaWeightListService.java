/*
 * Declares one Dubbo query that maps a quota weight request BO to a quota weight list response BO.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QueryQualityQuotaWeightListRspBO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registered in the data-governance-service group at version 1.0.0.
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryQualityQuotaWeightListService {

    // The method name drops the List suffix that the interface and response type carry.
    QueryQualityQuotaWeightListRspBO queryQualityQuotaWeight(QueryQualityQuotaWeightReqBO reqVO) throws ZTBusinessException;

}
