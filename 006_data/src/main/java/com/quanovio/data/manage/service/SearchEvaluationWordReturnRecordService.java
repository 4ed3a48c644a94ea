/*
 * Declares a single query that returns word return records as a plain List, with no page wrapper.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.SearchEvaluationWordReturnRecordBO;
import com.quanovio.data.manage.api.bo.SearchEvaluationWordReturnRecordReqBO;

import java.util.List;

/**
 * @description: searchEvaluationWordReturnRecord service层
 **/
public interface SearchEvaluationWordReturnRecordService {

    /**
     * Declares no checked exception.
     */
    List<SearchEvaluationWordReturnRecordBO> querySearchEvaluationWordReturnRecordList(SearchEvaluationWordReturnRecordReqBO searchEvaluationWordReturnRecordReqBO);
}
