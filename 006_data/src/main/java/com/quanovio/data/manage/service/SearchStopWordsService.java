/*
 * Declares stop word management: list, detail, add, update, status change and delete on
 * SearchStopWordsReqBO, an import of string-cell rows returning ImportStopWordsRspBO, an export
 * returning ExportInfoRspBO, and a parameterless list.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.ImportStopWordsRspBO;
import com.quanovio.data.manage.api.bo.SearchStopWordsBO;
import com.quanovio.data.manage.api.bo.SearchStopWordsReqBO;
import com.quanovio.data.manage.api.bo.SearchStopWordsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * Every method except the parameterless queryStopWordsList may throw ZTBusinessException.
 */
public interface SearchStopWordsService {
    //查询停词列表
    SearchStopWordsRspBO queryStopWordsList(SearchStopWordsReqBO reqBO) throws ZTBusinessException;

    //查询停词信息详情
    SearchStopWordsRspBO queryStopWordsDetail(SearchStopWordsReqBO reqBO) throws ZTBusinessException;

    //增加停词信息
    void addStopWordsInfo(SearchStopWordsReqBO reqBO) throws ZTBusinessException;

    //更新停词信息
    void updateStopWordsInfo(SearchStopWordsReqBO reqBO) throws ZTBusinessException;

    //更新停词状态
    void updateStopWordsStatus(SearchStopWordsReqBO reqBO) throws ZTBusinessException;

    //删除停词信息
    void deleteStopWordsInfo(SearchStopWordsReqBO reqBO) throws ZTBusinessException;

    //导入停词
    ImportStopWordsRspBO importStopWords(List<List<String>> listList)throws ZTBusinessException;

    //导出停词列表
    ExportInfoRspBO exportStopWords(SearchStopWordsReqBO reqBO)throws ZTBusinessException;

    /**
     * Overloads queryStopWordsList: with no argument it returns a plain List of SearchStopWordsBO
     * instead of a SearchStopWordsRspBO.
     */
    List<SearchStopWordsBO> queryStopWordsList();

}
