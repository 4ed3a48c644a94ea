/*
 * Stores the results returned for each evaluation word, keyed by Long id, with a batch insert and
 * a listing by evaluation id.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchEvaluationWordReturnRecord;
import com.quanovio.data.manage.api.bo.SearchEvaluationWordReturnRecordBO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchEvaluationWordReturnRecordMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SearchEvaluationWordReturnRecord record);

    int insertSelective(SearchEvaluationWordReturnRecord record);

    SearchEvaluationWordReturnRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchEvaluationWordReturnRecord record);

    int updateByPrimaryKey(SearchEvaluationWordReturnRecord record);

    int insertBatch(@Param("list") List<SearchEvaluationWordReturnRecord> searchEvaluationWordReturnRecords);

    /**
     * Returns BO objects rather than the stored record type, filtered by evalId.
     */
    List<SearchEvaluationWordReturnRecordBO> queryEvaluationWordReturnRecordList(@Param("evalId") Long evalId);

}
