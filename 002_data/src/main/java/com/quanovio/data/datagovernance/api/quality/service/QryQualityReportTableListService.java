/*
 * One-method contract that turns a report table-list request into a response; the request type
 * comes from the quality bo package.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QryQualityReportTableListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportTableListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 数据质量报告数据表信息查询
 */
public interface QryQualityReportTableListService {

    /**
     * Implementations may throw ZTBusinessException instead of returning a response.
     */
    QryQualityReportTableListRspBO qryQualityReportTableList(QryQualityReportTableListReqBO reqBO) throws ZTBusinessException;
}
