/*
 * Declares frequent-word type configuration operations. Most take
 * SearchFrequentUsedWordsTypeReqBO; the list, detail and all-list queries return the same
 * SearchFrequentUsedWordsTypeRspBO; the import takes rows of string cells and returns
 * ImportFrequentUsedWordsTypeRspBO, while the export takes a request and returns ExportInfoRspBO,
 * the type the word and stop word exports also return. Every method may throw ZTBusinessException.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportFrequentUsedWordsTypeRspBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeReqBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsTypeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * SearchAnalyticWordsTypeService uses the same request type for its status, delete, query and
 * ordering calls, so a change to SearchFrequentUsedWordsTypeReqBO affects both services.
 */
public interface SearchFrequentUsedWordsTypeService {

    //查询高频词类型配置列表
    SearchFrequentUsedWordsTypeRspBO queryFrequentUsedWordsTypeList(SearchFrequentUsedWordsTypeReqBO reqBO)
        throws ZTBusinessException;

    //查询高频词类型配置详情
    SearchFrequentUsedWordsTypeRspBO queryFrequentUsedWordsTypeDetail(SearchFrequentUsedWordsTypeReqBO reqBO)
        throws ZTBusinessException;

    //增加高频词类型配置
    void addFrequentUsedWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;

    //更新高频词类型配置
    void updateFrequentUsedWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;

    //删除高频词类型配置
    void deleteFrequentUsedWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;

    //更新高频词类型配置使用状态
    void updateFrequentUsedWordsTypeStatus(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;

    //查询所有配置列表
    SearchFrequentUsedWordsTypeRspBO queryFrequentUsedWordsTypeAllList(SearchFrequentUsedWordsTypeReqBO reqBO)
        throws ZTBusinessException;

    //导入高频词类型配置列表
    ImportFrequentUsedWordsTypeRspBO importFrequentUsedWordsType(List<List<String>> listList)
        throws ZTBusinessException;

    //导出高频词类型配置列表
    ExportInfoRspBO exportFrequentUsedWordsType(SearchFrequentUsedWordsTypeReqBO reqBO)
            throws ZTBusinessException;


}
