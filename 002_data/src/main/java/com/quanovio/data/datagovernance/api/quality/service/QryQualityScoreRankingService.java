package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QryQualityScoreRankingReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityScoreRankingRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 查询数据质量评分排行列表接口
 */
public interface QryQualityScoreRankingService {
    /**
    * 方法描述：
    * @param reqBO 数质量概览评分排行请求参数
    * @return com.quanovio.data.datagovernance.api.quality.bo.QryQualityScoreRankingRspBO
    * @throws ZTBusinessException
    */
    QryQualityScoreRankingRspBO qryQualityScoreRanking(QryQualityScoreRankingReqBO reqBO) throws ZTBusinessException;
}
