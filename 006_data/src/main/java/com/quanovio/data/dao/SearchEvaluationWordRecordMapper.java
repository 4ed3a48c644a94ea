/*
 * Stores the words of an evaluation run keyed by Long id. It inserts many at once, reads all words
 * of one evaluation and lists them for display, filtered by a sample record.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchEvaluationWordRecord;
import com.quanovio.data.manage.api.bo.EffectEvaluationWordRecordBO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SearchEvaluationWordRecordMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SearchEvaluationWordRecord record);

    int insertSelective(SearchEvaluationWordRecord record);

    SearchEvaluationWordRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchEvaluationWordRecord record);

    int updateByPrimaryKeyWithBLOBs(SearchEvaluationWordRecord record);

    int updateByPrimaryKey(SearchEvaluationWordRecord record);

    int insertBatch(List<SearchEvaluationWordRecord> searchEvaluationWordRecords);

    List<SearchEvaluationWordRecord> queryByEvalId(@Param("evalId") Long evalId);

    /**
     * 评估词列表查询
     * @param searchEvaluationWordRecord
     * @return
     */
    List<EffectEvaluationWordRecordBO> queryEvaluationWordList( SearchEvaluationWordRecord searchEvaluationWordRecord );
}
