/*
 * Contract for querying the quality trend of data, taking a QryDataQualityTrendReqBO and returning
 * a QryDataQualityTrendRspBO; failures raise ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QryDataQualityTrendReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDataQualityTrendRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:质量数据趋势
 */
public interface QryDataQualityTrendService {

    QryDataQualityTrendRspBO qryDataQualityTrend(QryDataQualityTrendReqBO qryDataQualityTrendReqBO) throws ZTBusinessException;
}
