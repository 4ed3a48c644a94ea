package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QueryQualityQuotaWeightListRspBO;
import com.quanovio.data.quality.bo.QueryQualityQuotaWeightReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 查询质量维度和权重信息接口
 */
public interface QueryQualityQuotaWeightListService {
    /**
     * 方法描述：
     * @param reqBO 数质量维度权重信息请求参数
     * @return com.quanovio.data.datagovernance.api.quality.bo.QueryQualityQuotaWeightListRspBO
     * @throws ZTBusinessException
     */
    QueryQualityQuotaWeightListRspBO queryQualityQuotaWeight(QueryQualityQuotaWeightReqBO reqBO) throws ZTBusinessException;
}
