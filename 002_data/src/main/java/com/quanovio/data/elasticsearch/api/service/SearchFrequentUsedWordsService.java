package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.ExportInfoRspBO;
import com.quanovio.data.elasticsearch.api.bo.SearchFrequentUsedWordsReqBO;
import com.quanovio.data.elasticsearch.api.bo.SearchFrequentUsedWordsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 常用词管理功能
 */
public interface SearchFrequentUsedWordsService {

    /**
     * 查询常用词列表
     * @param searchFrequentUsedWordsReqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchFrequentUsedWordsRspBO queryFrequentUsedWordsList(SearchFrequentUsedWordsReqBO searchFrequentUsedWordsReqBO)throws ZTBusinessException;

    /**
     * 查询详情
     * @param searchFrequentUsedWordsReqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchFrequentUsedWordsRspBO queryFrequentUsedWordsDetail(SearchFrequentUsedWordsReqBO searchFrequentUsedWordsReqBO)throws ZTBusinessException;

    /**
     * 常用词新增
     * @param searchFrequentUsedWordsReqBO
     * @throws ZTBusinessException
     */
    void addFrequentUsedWordsInfo(SearchFrequentUsedWordsReqBO searchFrequentUsedWordsReqBO)throws ZTBusinessException;

    /**
     * 常用词修改
     * @param searchFrequentUsedWordsReqBO
     * @throws ZTBusinessException
     */
    void updateFrequentUsedWordsInfo(SearchFrequentUsedWordsReqBO searchFrequentUsedWordsReqBO)throws ZTBusinessException;

    /**
     * 常用词状态变更
     * @param searchFrequentUsedWordsReqBO
     * @throws ZTBusinessException
     */
    void updateFrequentUsedWordsStatus(SearchFrequentUsedWordsReqBO searchFrequentUsedWordsReqBO)throws ZTBusinessException;

    /**
     * 常用词删除
     * @param searchFrequentUsedWordsReqBO
     * @throws ZTBusinessException
     */
    void deleteFrequentUsedWordsInfo(SearchFrequentUsedWordsReqBO searchFrequentUsedWordsReqBO)throws ZTBusinessException;

    /**
     * 常用词导入
     * @param textList
     * @param userId
     * @param userName
     * @throws ZTBusinessException
     */
    void importFrequentUsedWords(List<List<String>> textList,Long userId,String userName) throws ZTBusinessException;

    /**
     * 查询导出名单
     * @param searchFrequentUsedWordsReqBO
     * @return
     * @throws ZTBusinessException
     */
    ExportInfoRspBO exportFrequentUsedWords(SearchFrequentUsedWordsReqBO searchFrequentUsedWordsReqBO)throws ZTBusinessException;

    /**
     * 导出全部常用词列表
     * @return
     * @throws ZTBusinessException
     */
    List<String> exportFrequentUsedWords()throws ZTBusinessException;

    /**
     * 查询全部词列表
     * @return
     * @throws ZTBusinessException
     */
    List<String> querAllDsWordList()throws ZTBusinessException;

}
