/*
 * Records SKUs that synced successfully, using single-row key operations and a batch insert
 * through MyBatis. The int results are affected-row counts.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchSyncSuccessSkuRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchSyncSuccessSkuRecordMapper {

    int deleteByPrimaryKey(Long id);


    int insert(SearchSyncSuccessSkuRecord record);


    int insertSelective(SearchSyncSuccessSkuRecord record);


    SearchSyncSuccessSkuRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchSyncSuccessSkuRecord record);

    int updateByPrimaryKey(SearchSyncSuccessSkuRecord record);

    /**
     * The list is bound as list for the statement to iterate over. The returned count covers every
     * row inserted.
     */
    int insertBatch(@Param("list") List<SearchSyncSuccessSkuRecord> list);
}
