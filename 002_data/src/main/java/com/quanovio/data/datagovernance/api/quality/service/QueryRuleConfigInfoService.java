/*
 * One-method contract for quality rule configuration info queries, taking its request from the
 * quality bo package.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QueryRuleConfigInfoReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryRuleConfigInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 方法描述：质量规则配置信息查询
 */
public interface QueryRuleConfigInfoService {
    /**
     * Returns the same response type as QueryCleanQualityRuleListService and may throw
     * ZTBusinessException.
     */
    QueryRuleConfigInfoRspBO queryRuleConfigInfoService(QueryRuleConfigInfoReqBO queryRuleConfigInfoReqBO) throws ZTBusinessException;
}
