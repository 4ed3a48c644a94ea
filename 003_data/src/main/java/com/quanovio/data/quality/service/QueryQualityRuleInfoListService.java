/*
 * Declares one Dubbo query that maps a quality rule list request BO to a list response BO.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QueryQualityRuleInfoListReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 查询数据质量规则列表服务
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryQualityRuleInfoListService {
    // A separate contract from the paged variant, with its own request and response types, so
    // changing one leaves the other untouched.
    QueryQualityRuleInfoListRspBO queryQualityRuleList(QueryQualityRuleInfoListReqBO reqBO) throws ZTBusinessException;
}
