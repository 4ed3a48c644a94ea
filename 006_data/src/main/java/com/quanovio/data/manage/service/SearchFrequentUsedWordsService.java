/*
 * Declares high-frequency word operations. Most take SearchFrequentUsedWordsReqBO; the import
 * takes rows of string cells; exportFrequentUsedWords is overloaded, returning an ExportInfoRspBO
 * for a request and a plain List of String with no argument. Every method may throw
 * ZTBusinessException.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.ExportInfoRspBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsReqBO;
import com.quanovio.data.manage.api.bo.SearchFrequentUsedWordsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * The list and detail queries both return SearchFrequentUsedWordsRspBO, so one response type
 * serves both.
 */
public interface SearchFrequentUsedWordsService {

    //查询高频词列表
    SearchFrequentUsedWordsRspBO queryFrequentUsedWordsList(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException;

    //查询高频词详情
    SearchFrequentUsedWordsRspBO queryFrequentUsedWordsDetail(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException;

    //增加高频词信息
    void addFrequentUsedWordsInfo(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException;

    //更新高频词信息
    void updateFrequentUsedWordsInfo(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException;

    //更新高频词状态
    void updateFrequentUsedWordsStatus(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException;

    //删除高频词信息
    void deleteFrequentUsedWordsInfo(SearchFrequentUsedWordsReqBO reqBO) throws ZTBusinessException;

    //导入高频词列表
    void importFrequentUsedWords(List<List<String>> listList) throws ZTBusinessException;

    //导出高频词列表
    ExportInfoRspBO exportFrequentUsedWords(SearchFrequentUsedWordsReqBO reqBO)throws ZTBusinessException;

    //导出高频词列表
    List<String> exportFrequentUsedWords()throws ZTBusinessException;

    /**
     * Takes no input and returns a plain List of String, like the parameterless
     * exportFrequentUsedWords.
     */
    List<String> querAllDsWordList() throws ZTBusinessException;
}
