/*
 * Inserts table dirty-data summary rows and reads report lists, an overview and a trend, each
 * filtered by an example object.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.ReportTableDirtyDataSumPO;

import java.util.List;

public interface ReportTableDirtyDataSumMapper {

    int insert(ReportTableDirtyDataSumPO record);

    int insertSelective(ReportTableDirtyDataSumPO record);

    List<ReportTableDirtyDataSumPO> qryQualityReportTableList(ReportTableDirtyDataSumPO reportTableDirtyDataSumPO);

    ReportTableDirtyDataSumPO qryQualityReportOverview(ReportTableDirtyDataSumPO reportTableDirtyDataSumPO);

    /**
     * The return type is a single object, so the statement must yield at most one row or MyBatis
     * fails.
     */
    ReportTableDirtyDataSumPO qryTableDirtySumTop10(ReportTableDirtyDataSumPO reportTableDirtyDataSumPO);

    List<ReportTableDirtyDataSumPO> qryReportDataQualityTrend(ReportTableDirtyDataSumPO record);
}
