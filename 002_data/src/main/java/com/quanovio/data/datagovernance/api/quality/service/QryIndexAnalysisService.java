/*
 * Contract for indicator analysis queries, mapping a QryIndexAnalysisReqBO to a
 * QryIndexAnalysisRspBO; business failures surface as ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryIndexAnalysisReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryIndexAnalysisRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:指标分析
 */
public interface QryIndexAnalysisService {

    QryIndexAnalysisRspBO qryIndexAnalysis(QryIndexAnalysisReqBO qryIndexAnalysisReqBO) throws ZTBusinessException;
}
