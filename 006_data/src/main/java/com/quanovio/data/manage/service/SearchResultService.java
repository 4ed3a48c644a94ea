/*
 * Declares recording of searches and of user actions.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.SearchRecordReqBO;
import com.quanovio.data.manage.api.bo.SearchResultUseActionBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * insertSearchRecord returns a String and may throw ZTBusinessException; insertUserActionRecord
 * returns nothing and declares no checked exception.
 */
public interface SearchResultService {
    //记录搜索信息
    String insertSearchRecord(SearchRecordReqBO param) throws ZTBusinessException;

    //记录行为日志
    void insertUserActionRecord(SearchResultUseActionBO param);

}
