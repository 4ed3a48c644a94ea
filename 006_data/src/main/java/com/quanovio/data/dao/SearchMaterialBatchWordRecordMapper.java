/*
 * Stores the individual words of a material batch through MyBatis. Besides single-row key
 * operations, it adds a batch insert, a lookup of all words in one batch and a paged query
 * returning search info objects.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchMaterialBatchWordRecord;
import com.quanovio.data.manage.api.bo.MaterialBatchReqBO;
import com.quanovio.data.manage.api.bo.MaterialSearchInfoBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchMaterialBatchWordRecordMapper {

    int deleteByPrimaryKey(Long id);


    int insert(SearchMaterialBatchWordRecord record);


    int insertSelective(SearchMaterialBatchWordRecord record);


    SearchMaterialBatchWordRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchMaterialBatchWordRecord record);

    int updateByPrimaryKey(SearchMaterialBatchWordRecord record);

    /**
     * Returns the affected-row count for the whole list, so a full insert reports the list's size.
     */
    int insertBatch(List<SearchMaterialBatchWordRecord> wordRecordList);

    /**
     * batchId is bound by name, and an unknown batch yields an empty list.
     */
    List<SearchMaterialBatchWordRecord> queryByBatchId(@Param("batchId") Long batchId);

    List<MaterialSearchInfoBO> queryPage(Page<MaterialSearchInfoBO> page, MaterialBatchReqBO materialBatchReqBO);
}
