/*
 * Contract for querying the detail of a data report, mapping a QryDataReportDetailReqBO to a
 * QryDataReportDetailRspBO or throwing ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryDataReportDetailReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDataReportDetailRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
* @Description: 数据报告详情
 */
public interface QryDataReportDetailService {

    QryDataReportDetailRspBO qryDataReportDetail(QryDataReportDetailReqBO qryDataReportDetailReqBO) throws ZTBusinessException;
}
