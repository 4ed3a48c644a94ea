/*
 * Stores evaluation runs keyed by Long id and pages them for a list view, passing the Page before
 * the filter.
 */
package com.quanovio.data.dao;

import com.quanovio.data.dao.po.SearchEvaluationRecord;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordBO;
import com.quanovio.data.manage.api.bo.EffectEvaluationRecordReqBO;
import com.quanovio.plugin.db.Page;

import java.util.List;

public interface SearchEvaluationRecordMapper {
    int deleteByPrimaryKey(Long id);

    int insert(SearchEvaluationRecord record);

    int insertSelective(SearchEvaluationRecord record);

    SearchEvaluationRecord selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(SearchEvaluationRecord record);

    int updateByPrimaryKey(SearchEvaluationRecord record);

    /**
     * 评估记录列表查询
     * @param page
     * @param reqBO
     * @return
     */
    List<EffectEvaluationRecordBO> queryEffectEvaluationRecordList(Page<EffectEvaluationRecordBO> page, EffectEvaluationRecordReqBO reqBO);
}
