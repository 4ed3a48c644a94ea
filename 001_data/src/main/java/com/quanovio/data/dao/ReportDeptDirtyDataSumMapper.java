/*
 * Inserts department dirty-data summary rows and reads them back as one model or as ranked, trend
 * and report lists, each filtered by an example object.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.ReportDeptDirtyDataSumPO;

import java.util.List;

public interface ReportDeptDirtyDataSumMapper {

    int insert(ReportDeptDirtyDataSumPO record);

    int insertSelective(ReportDeptDirtyDataSumPO record);

    /**
     * Returns one object, so MyBatis gives null on no match and fails on several matches.
     */
    ReportDeptDirtyDataSumPO getModel(ReportDeptDirtyDataSumPO reportDeptDirtyDataSumPO);

    List<ReportDeptDirtyDataSumPO> getDeptScoreRanking(ReportDeptDirtyDataSumPO reportDeptDirtyDataSumPO);

    List<ReportDeptDirtyDataSumPO> getQualityDataRateRanking(ReportDeptDirtyDataSumPO reportDeptDirtyDataSumPO);

    List<ReportDeptDirtyDataSumPO> getDataQualityTrend(ReportDeptDirtyDataSumPO reportDeptDirtyDataSumPO);

    List<ReportDeptDirtyDataSumPO> qryQualityReportDeptList(ReportDeptDirtyDataSumPO reportDeptDirtyDataSumPO);
}
