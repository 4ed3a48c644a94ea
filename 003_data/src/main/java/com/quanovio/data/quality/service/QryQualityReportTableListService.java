/*
 * Declares a report table list query exposed over Dubbo. The request comes from quality.bo and the
 * response from datagovernance.api.quality.bo.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QryQualityReportTableListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportTableListRspBO;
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
public interface QryQualityReportTableListService {
    // Business failures surface as ZTBusinessException.
    QryQualityReportTableListRspBO qryQualityReportTableList(QryQualityReportTableListReqBO qryQualityReportTableListReqBO) throws ZTBusinessException;
}
