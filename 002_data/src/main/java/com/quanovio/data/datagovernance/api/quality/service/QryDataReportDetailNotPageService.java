/*
 * Contract for fetching data report detail results in one response rather than page by page; the
 * request is a QryDataReportDetailNotPageReqBO and the response a QryDataReportDetailNotPageRspBO.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryDataReportDetailNotPageReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryDataReportDetailNotPageRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:查询结果不分页
 */
public interface QryDataReportDetailNotPageService {

    QryDataReportDetailNotPageRspBO qryDataReportDetailNotPage(QryDataReportDetailNotPageReqBO qryDataReportDetailNotPageReqBO) throws ZTBusinessException;
}
