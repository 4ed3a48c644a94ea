package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QryQualityDataTotalRateRankingReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityDataTotalRateRankingRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 查询数据质量总分排行分页列表接口
 */
public interface QryQualityDataTotalRateRankingService {
    /**
     * 方法描述：
     *
     * @param reqBO 百分比评分排名请求参数
     * @return com.quanovio.data.datagovernance.api.quality.bo.QryQualityDataTotalRateRankingRspBO
     * @throws ZTBusinessException
     */
    QryQualityDataTotalRateRankingRspBO qryQualityDataTotalRateRanking(QryQualityDataTotalRateRankingReqBO reqBO) throws ZTBusinessException;
}
