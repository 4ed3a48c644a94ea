/*
 * One-method contract mapping a report-overview request to its response, with both types taken
 * from the governance API bo package.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportOverviewReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportOverviewRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 数据质量报告概览信息
 */
public interface QryQualityReportOverviewService {
    /**
     * Implementations may throw ZTBusinessException instead of returning a response.
     */
    QryQualityReportOverviewRspBO qryQualityReportOverview(QryQualityReportOverviewReqBO reqBo) throws ZTBusinessException;
}
