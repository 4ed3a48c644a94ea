/*
 * Maps catalog configuration rows between catalog ids and extension catalog ids through MyBatis,
 * with single-row key operations, lookups by either id and a bulk add and delete keyed by
 * extension id.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchExtCatalogConfigRecordPO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.MapKey;

public interface SearchExtCatalogConfigRecordDao {
    int deleteByPrimaryKey(Long id);

    int insert(SearchExtCatalogConfigRecordPO record);

    int insertSelective(SearchExtCatalogConfigRecordPO record);

    SearchExtCatalogConfigRecordPO selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchExtCatalogConfigRecordPO record);

    int updateByPrimaryKey(SearchExtCatalogConfigRecordPO record);

    List<SearchExtCatalogConfigRecordPO> selectByCId(String cId);

    /**
     * Each row becomes an inner map of column to value, and MyBatis keys the outer map by that
     * row's extCId, so a later row with the same extCId replaces an earlier one.
     */
    @MapKey(value = "extCId")
    Map<String,Map<String,String>> selectMapByExtCId();

    List<String> selectListByExtCId(String extCId);

    List<String> selectNameByExtCId(String extCId);

    void addCatalogMappping(String extCId, List<SearchExtCatalogConfigRecordPO> searchExtCatalogConfigRecordPOS);

    int deleteByExtCId(String extCId);
}
