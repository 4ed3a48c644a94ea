package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.SearchEvaluationWordReturnRecordBO;
import com.quanovio.data.elasticsearch.api.bo.SearchEvaluationWordReturnRecordReqBO;

import java.util.List;

/**
 * 查询语回收站
 */
public interface SearchEvaluationWordReturnRecordService {

    /**
     * 查询语回收站列表
     * @param searchEvaluationWordReturnRecordReqBO
     * @return
     */
    List<SearchEvaluationWordReturnRecordBO> querySearchEvaluationWordReturnRecordList(SearchEvaluationWordReturnRecordReqBO searchEvaluationWordReturnRecordReqBO);
}
