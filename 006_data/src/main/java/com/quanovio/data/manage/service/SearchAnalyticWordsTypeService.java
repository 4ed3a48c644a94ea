/*
 * Declares management of analytic word-type entries: an add that takes AddAnalyticUsedWordsTypeBO,
 * and status change, delete, list query, unused-entry query and two ordering moves that all take
 * SearchFrequentUsedWordsTypeReqBO. Every method may throw ZTBusinessException.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.AddAnalyticUsedWordsTypeBO;
import com.quanovio.data.manage.api.bo.SearchAnalyticWordsTypeRspBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeReqBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * queryNotUsedFrequentUsedWords returns SearchFrequentUsedWordsTypeRspBO, the type
 * SearchFrequentUsedWordsTypeService returns for its queries; changeOrderUp and changeOrderDown
 * are a pair with identical signatures.
 */
public interface SearchAnalyticWordsTypeService {

    //新增高频词类型配置
    void addAnalyticWordsTypeInfo(AddAnalyticUsedWordsTypeBO addAnalyticUsedWordsTypeBO) throws ZTBusinessException;

    //修改高频词类型配置
    void updateAnalyticWordsTypeStatus(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;

    //删除高频词类型配置
    void deleteAnalyticWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;

    //高频词类型配置查询
    SearchAnalyticWordsTypeRspBO queryAnalyticWordsTypeList(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;

    //获取未被使用的配置
    SearchFrequentUsedWordsTypeRspBO queryNotUsedFrequentUsedWords(SearchFrequentUsedWordsTypeReqBO reqBO)
            throws ZTBusinessException;

    //排序，升
    void changeOrderUp(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;
    //排序，降
    void changeOrderDown(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;

}
