/*
 * Inserts rule dirty-data summary rows and reads them as a paged list, an index analysis list or a
 * report table list.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.ReportRuleDirtyDataSumPO;
import com.quanovio.plugin.db.Page;

import java.util.List;

public interface ReportRuleDirtyDataSumMapper {

    int insert(ReportRuleDirtyDataSumPO record);

    int insertSelective(ReportRuleDirtyDataSumPO record);

    /**
     * Page is the raw type and comes second. Both arguments bind by position as param1 and param2.
     */
    List<ReportRuleDirtyDataSumPO> getListPage(ReportRuleDirtyDataSumPO reportRuleDirtyDataSumPO, Page page);

    List<ReportRuleDirtyDataSumPO> qryIndexAnalysis(ReportRuleDirtyDataSumPO reportRuleDirtyDataSumPO);

    List<ReportRuleDirtyDataSumPO> qryQualityReportTableList(ReportRuleDirtyDataSumPO reportRuleDirtyDataSumPO);
}
