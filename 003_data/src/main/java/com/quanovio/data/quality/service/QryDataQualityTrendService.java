/*
 * Declares a trend query exposed over Dubbo. The request type comes from quality.bo and the
 * response type from datagovernance.api.quality.bo.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QryDataQualityTrendReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDataQualityTrendRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Registered in group data-governance-service at version 1.0.0.
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface QryDataQualityTrendService {

    // Business failures surface as ZTBusinessException.
    QryDataQualityTrendRspBO qryDataQualityTrend(QryDataQualityTrendReqBO qryDataQualityTrendReqBO)throws ZTBusinessException;
}
