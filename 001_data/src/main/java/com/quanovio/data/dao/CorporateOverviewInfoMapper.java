/*
 * Declares two inserts, a single lookup by example record and an unfiltered list read for
 * CorporateOverviewInfoPO records.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.CorporateOverviewInfoPO;

import java.util.List;

public interface CorporateOverviewInfoMapper {
    int insert(CorporateOverviewInfoPO record);

    int insertSelective(CorporateOverviewInfoPO record);

    CorporateOverviewInfoPO getInfo(CorporateOverviewInfoPO corporateOverviewInfoPO);

    List<CorporateOverviewInfoPO> getList();
}
