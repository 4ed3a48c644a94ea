/*
 * Declares one Dubbo query returning a paged quality rule list, kept apart from the unpaged list
 * service.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QueryQualityRuleInfoPageListReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleInfoPageListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 查询质量指标规则分页列表服务
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QueryQualityRuleInfoPageListService {

    // Takes and returns its own page-list BO pair; callers may receive ZTBusinessException.
    QueryQualityRuleInfoPageListRspBO queryQualityRuleInfoPageList(QueryQualityRuleInfoPageListReqBO reqBO) throws ZTBusinessException;
}
