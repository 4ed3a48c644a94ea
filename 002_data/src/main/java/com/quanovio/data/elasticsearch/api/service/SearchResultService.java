/*
 * Declares how search activity is logged: one call stores a search record and returns a String,
 * the other stores a user's click on a result. Only the first declares ZTBusinessException.
 */
package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.SearchRecordReqBO;
import com.quanovio.data.elasticsearch.api.bo.SearchResultUseActionBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface SearchResultService {

    /**
     * 记录搜索记录
     * @param searchRecordReqBO
     * @return
     * @throws ZTBusinessException
     */
    String insertSearchRecord(SearchRecordReqBO searchRecordReqBO) throws ZTBusinessException;

    /**
     * 记录用户点击记录(用户操作)
     * @param searchResultUseActionBO
     */
    void insertUserActionRecord(SearchResultUseActionBO searchResultUseActionBO);

}
