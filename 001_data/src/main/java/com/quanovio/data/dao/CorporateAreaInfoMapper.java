/*
 * Declares two inserts and an unfiltered list read for CorporateAreaInfoPO records.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.CorporateAreaInfoPO;

import java.util.List;

public interface CorporateAreaInfoMapper {
    int insert(CorporateAreaInfoPO record);

    int insertSelective(CorporateAreaInfoPO record);

    List<CorporateAreaInfoPO> getList();
}
