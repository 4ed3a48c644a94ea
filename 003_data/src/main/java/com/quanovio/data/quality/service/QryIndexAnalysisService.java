/*
 * Declares one analysis query invoked over Dubbo, in group data-governance-service at version
 * 1.0.0. Both its request and its response types come from datagovernance.api.quality.bo.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryIndexAnalysisReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryIndexAnalysisRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 规则成效分析 notes
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface QryIndexAnalysisService {

    // Business failures surface as ZTBusinessException.
    QryIndexAnalysisRspBO qryIndexAnalysis(QryIndexAnalysisReqBO qryIndexAnalysisReqBO) throws ZTBusinessException;
}
