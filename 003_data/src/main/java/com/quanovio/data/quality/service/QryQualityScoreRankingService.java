/*
 * Declares one score ranking query invoked over Dubbo, in group data-governance-service at version
 * 1.0.0. Its request type comes from quality.bo and its response type from
 * datagovernance.api.quality.bo.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QryQualityScoreRankingReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityScoreRankingRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询质量评分排名 notes
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface QryQualityScoreRankingService {

    // The ranking comes back in one response object; business failures surface as
    // ZTBusinessException.
    QryQualityScoreRankingRspBO qryQualityScoreRanking(QryQualityScoreRankingReqBO qryQualityScoreRankingReqBO)throws ZTBusinessException;
}
