/*
 * Stores per-word return records of material batches through MyBatis using single-row key
 * operations. There are three update forms, selective, WithBLOBs and plain, each a separate
 * statement, and each returns an affected-row count.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchMaterialBatchWordReturnRecord;

public interface SearchMaterialBatchWordReturnRecordMapper {

    int deleteByPrimaryKey(Long id);


    int insert(SearchMaterialBatchWordReturnRecord record);


    int insertSelective(SearchMaterialBatchWordReturnRecord record);


    SearchMaterialBatchWordReturnRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchMaterialBatchWordReturnRecord record);

    int updateByPrimaryKeyWithBLOBs(SearchMaterialBatchWordReturnRecord record);

    int updateByPrimaryKey(SearchMaterialBatchWordReturnRecord record);

}
