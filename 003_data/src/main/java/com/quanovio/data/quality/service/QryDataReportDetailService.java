/*
 * Declares one detail query invoked over Dubbo. Both its request and its response types come from
 * datagovernance.api.quality.bo.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryDataReportDetailReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDataReportDetailRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * The group data-governance-service and version 1.0.0 match the other services in this package.
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface QryDataReportDetailService {

    // Business failures surface as ZTBusinessException.
    QryDataReportDetailRspBO qryDataReportDetail(QryDataReportDetailReqBO qryDataReportDetailReqBO)throws ZTBusinessException;
}
