/*
 * Declares a department list query exposed over Dubbo. It takes a quality.bo request and returns a
 * response from datagovernance.api.quality.bo.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QryQualityReportDeptListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportDeptListRspBO;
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
public interface QryQualityReportDeptListService {

    // Business failures surface as ZTBusinessException.
    QryQualityReportDeptListRspBO qryQualityReportDeptList(QryQualityReportDeptListReqBO qryQualityReportDeptListReqBO) throws ZTBusinessException;
}
