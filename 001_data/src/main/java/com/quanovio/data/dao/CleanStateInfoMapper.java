/*
 * Declares key-based CRUD for CleanStateInfoPO, a filter lookup, and a list query that yields
 * GetConfigRuleTableListPO rows. Only these last two declare throws Exception.
 */
package com.quanovio.data.dao;

import com.quanovio.data.po.CleanStateInfoPO;
import com.quanovio.data.po.GetConfigRuleTableListPO;

import java.util.List;

public interface CleanStateInfoMapper {
    int deleteByPrimaryKey(Long id);

    int insert(CleanStateInfoPO record);

    int insertSelective(CleanStateInfoPO record);

    CleanStateInfoPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(CleanStateInfoPO record);

    int updateByPrimaryKey(CleanStateInfoPO record);

    CleanStateInfoPO getModelBy(CleanStateInfoPO record)  throws Exception;

    List<GetConfigRuleTableListPO> getConfigRuleTableList(GetConfigRuleTableListPO getConfigRuleTableListPO)  throws Exception;

}
