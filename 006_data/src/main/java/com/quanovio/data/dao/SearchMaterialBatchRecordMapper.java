/*
 * Stores material batch search records through MyBatis with single-row key operations. A paged
 * query returns display objects instead of the stored record type. The int results are
 * affected-row counts.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchMaterialBatchRecord;
import com.quanovio.data.manage.api.bo.MaterialBatchReqBO;
import com.quanovio.data.manage.api.bo.MaterialBatchSearchRecordBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

public interface SearchMaterialBatchRecordMapper {

    int deleteByPrimaryKey(Long id);


    int insert(SearchMaterialBatchRecord record);


    int insertSelective(SearchMaterialBatchRecord record);


    SearchMaterialBatchRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchMaterialBatchRecord record);

    int updateByPrimaryKey(SearchMaterialBatchRecord record);

    /**
     * Returns MaterialBatchSearchRecordBO rows rather than SearchMaterialBatchRecord, so the
     * statement maps columns to the display type. The Page argument is passed first.
     */
    List<MaterialBatchSearchRecordBO> queryPage(Page<MaterialBatchSearchRecordBO> page, MaterialBatchReqBO materialBatchReqBO);
}
