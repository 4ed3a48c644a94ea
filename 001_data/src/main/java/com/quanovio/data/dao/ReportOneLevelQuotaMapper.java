/*
 * Inserts one-level quota report rows and reads a filtered list of them through
 * qryQualityCapabilityModel.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.ReportOneLevelQuotaPO;

import java.util.List;

public interface ReportOneLevelQuotaMapper {
    int insert(ReportOneLevelQuotaPO record);

    int insertSelective(ReportOneLevelQuotaPO record);

    List<ReportOneLevelQuotaPO> qryQualityCapabilityModel(ReportOneLevelQuotaPO record);
}
