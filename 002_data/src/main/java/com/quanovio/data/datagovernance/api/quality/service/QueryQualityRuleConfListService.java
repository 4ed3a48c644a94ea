/*
 * Declares the quality rule configuration list query, whose request and response both come from
 * the quality bo package.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QueryQualityRuleConfListReqBO;
import com.quanovio.data.quality.bo.QueryQualityRuleConfListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * Its one method maps a QueryQualityRuleConfListReqBO to a QueryQualityRuleConfListRspBO and may
 * throw ZTBusinessException.
 */
public interface QueryQualityRuleConfListService {
    /**
     *方法描述：数据治理服务API----质量规则配置信息查询
     * @param queryQualityRuleConfListReqBO
     * @return com.quanovio.data.datagovernance.api.quality.bo.QueryQualityRuleConfListRspBO
     * @throws ZTBusinessException
     */
    QueryQualityRuleConfListRspBO queryRuleConfList(QueryQualityRuleConfListReqBO queryQualityRuleConfListReqBO) throws ZTBusinessException;
}
