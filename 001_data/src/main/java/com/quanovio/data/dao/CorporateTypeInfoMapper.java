/*
 * Declares two inserts and an unfiltered list read for CorporateTypeInfoPO records.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.CorporateTypeInfoPO;

import java.util.List;

public interface CorporateTypeInfoMapper {
    int insert(CorporateTypeInfoPO record);

    int insertSelective(CorporateTypeInfoPO record);

    List<CorporateTypeInfoPO> getList();
}
