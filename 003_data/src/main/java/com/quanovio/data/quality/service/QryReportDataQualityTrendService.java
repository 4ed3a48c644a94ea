/*
 * Declares a single remote query that maps a data quality trend request BO to a trend response BO,
 * published over Dubbo in the data-governance-service group at version 1.0.0.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryReportDataQualityTrendReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryReportDataQualityTrendRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 数据质量趋势报告查询服务
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryReportDataQualityTrendService {

    // Both BO types live in the datagovernance api package, so any signature change must be
    // matched by every Dubbo consumer built against them.
    QryReportDataQualityTrendRspBO qryReportDataQualityTrend(QryReportDataQualityTrendReqBO reqVO) throws ZTBusinessException;

}
