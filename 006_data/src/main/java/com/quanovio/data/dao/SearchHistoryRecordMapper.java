/*
 * Inserts, reads, updates and deletes single search history records by Long key through MyBatis.
 * Each int result is the affected-row count.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchHistoryRecord;

public interface SearchHistoryRecordMapper {

    int deleteByPrimaryKey(Long id);


    int insert(SearchHistoryRecord record);


    int insertSelective(SearchHistoryRecord record);


    SearchHistoryRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchHistoryRecord record);

    int updateByPrimaryKey(SearchHistoryRecord record);

}
