/*
 * Tracks SKUs still waiting to sync through MyBatis. It offers batch insert, a total count, range
 * reads by start and end, and deletion by an id list.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchUnsyncSkuRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchUnsyncSkuRecordMapper {

    int deleteByPrimaryKey(Long id);


    int insert(SearchUnsyncSkuRecord record);


    int insertSelective(SearchUnsyncSkuRecord record);


    SearchUnsyncSkuRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchUnsyncSkuRecord record);

    int updateByPrimaryKey(SearchUnsyncSkuRecord record);

    int insertBatch(@Param("list") List<SearchUnsyncSkuRecord> list);

    /**
     * Returns a boxed Integer, which can size the start and end range passed to queryPage.
     */
    Integer queryCount();

    /**
     * start and end are bound by name. How they bound the rows depends on the statement.
     */
    List<SearchUnsyncSkuRecord> queryPage(@Param("start") Integer start, @Param("end") Integer end);

    /**
     * Returns how many rows were removed, so a smaller number than the list size means some ids
     * were already gone.
     */
    int delByIds(@Param("list") List<Long> ids);


}
