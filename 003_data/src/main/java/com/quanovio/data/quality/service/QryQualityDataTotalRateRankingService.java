/*
 * Declares a ranking query exposed over Dubbo. The request comes from quality.bo, while the
 * response comes from datagovernance.api.quality.bo.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QryQualityDataTotalRateRankingReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityDataTotalRateRankingRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registered in group data-governance-service at version 1.0.0, like the rest of this package.
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface QryQualityDataTotalRateRankingService {

    // The result comes back in one response object; failures surface as ZTBusinessException.
    QryQualityDataTotalRateRankingRspBO qryQualityDataTotalRateRanking(QryQualityDataTotalRateRankingReqBO qryQualityDataTotalRateRankingReqBO) throws ZTBusinessException;
}
