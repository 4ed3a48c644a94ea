/*
 * Declares a report overview query invoked over Dubbo. Both its request and its response types
 * come from datagovernance.api.quality.bo.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportOverviewReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportOverviewRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * Uses the same group, data-governance-service, and version, 1.0.0, as the sibling services.
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface QryQualityReportOverviewService {

    // The whole result comes back in one response object; failures surface as ZTBusinessException.
    QryQualityReportOverviewRspBO qryQualityReportOverview(QryQualityReportOverviewReqBO qryQualityReportOverviewReqBO)throws ZTBusinessException;
}
