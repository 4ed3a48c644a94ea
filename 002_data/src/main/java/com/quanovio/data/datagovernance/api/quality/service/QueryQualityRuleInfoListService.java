/*
 * One-method contract returning the quality rule list, with request and response both from the
 * quality bo package.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QueryQualityRuleInfoListReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleInfoListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 查询数据质量规则列表
 */
public interface QueryQualityRuleInfoListService {
    /**
     * Implementations may throw ZTBusinessException rather than return a list response.
     */
    QueryQualityRuleInfoListRspBO queryQualityRuleList(QueryQualityRuleInfoListReqBO queryQualityRuleInfoListReqBO) throws ZTBusinessException;
}
