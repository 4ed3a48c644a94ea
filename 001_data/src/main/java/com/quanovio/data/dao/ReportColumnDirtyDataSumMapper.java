/*
 * Inserts per-column dirty-data summary rows and reads a filtered list of them through
 * qryDirtyFieldTop10.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.ReportColumnDirtyDataSumPO;

import java.util.List;

public interface ReportColumnDirtyDataSumMapper {

    int insert(ReportColumnDirtyDataSumPO record);

    int insertSelective(ReportColumnDirtyDataSumPO record);

    List<ReportColumnDirtyDataSumPO> qryDirtyFieldTop10(ReportColumnDirtyDataSumPO record);
}
