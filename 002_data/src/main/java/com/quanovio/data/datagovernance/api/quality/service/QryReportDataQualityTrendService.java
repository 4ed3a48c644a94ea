package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryReportDataQualityTrendReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryReportDataQualityTrendRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 报告质量趋势信息接口
 */
public interface QryReportDataQualityTrendService {
    /**
     * 方法描述：
     *
     * @param reqBo
     * @return com.quanovio.data.datagovernance.api.quality.bo.QryReportDataQualityTrendRspBO
     * @throws ZTBusinessException
     */
    QryReportDataQualityTrendRspBO qryReportDataQualityTrend(QryReportDataQualityTrendReqBO reqBo) throws ZTBusinessException;
}
