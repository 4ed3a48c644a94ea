/*
 * Contract for the rule copy list query: it takes a CopyRuleConfigInfoReqBO and returns a
 * QueryRuleConfigInfoRspBO.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.CopyRuleConfigInfoReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QueryRuleConfigInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 数质量规则复制列表查询接口
 */
public interface QueryCleanQualityRuleListService {
    /**
     * QueryRuleConfigInfoService returns this same response type, so callers of both read one
     * shape.
     */
    QueryRuleConfigInfoRspBO queryCleanQualityRuleList(CopyRuleConfigInfoReqBO reqBO) throws ZTBusinessException;
}
