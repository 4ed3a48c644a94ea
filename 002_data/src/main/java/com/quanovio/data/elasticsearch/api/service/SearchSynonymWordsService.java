package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.ExportInfoRspBO;
import com.quanovio.data.elasticsearch.api.bo.ImportSynonymWordsRspBO;
import com.quanovio.data.elasticsearch.api.bo.SearchSynonymWordsReq;
import com.quanovio.data.elasticsearch.api.bo.SearchSynonymWordsRsp;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 同义词管理功能
 */
public interface SearchSynonymWordsService {

    /**
     * 查询同义词列表
     *
     * @param searchSynonymWordsReqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchSynonymWordsRsp querySynonymWordsList(SearchSynonymWordsReq searchSynonymWordsReqBO) throws ZTBusinessException;

    /**
     * 查询同义词详情
     *
     * @param searchSynonymWordsReqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchSynonymWordsRsp querySynonymWordsDetail(SearchSynonymWordsReq searchSynonymWordsReqBO) throws ZTBusinessException;

    /**
     * 新增同义词
     *
     * @param searchSynonymWordsReqBO
     * @throws ZTBusinessException
     */
    void addSynonymWordsInfo(SearchSynonymWordsReq searchSynonymWordsReqBO) throws ZTBusinessException;

    /**
     * 修改同义词
     *
     * @param searchSynonymWordsReqBO
     * @throws ZTBusinessException
     */
    void updateSynonymWordsInfo(SearchSynonymWordsReq searchSynonymWordsReqBO) throws ZTBusinessException;

    /**
     * 变更同义词状态
     *
     * @param searchSynonymWordsReqBO
     * @throws ZTBusinessException
     */
    void updateSynonymWordsStatus(SearchSynonymWordsReq searchSynonymWordsReqBO) throws ZTBusinessException;

    /**
     * 删除同义词
     *
     * @param searchSynonymWordsReqBO
     * @throws ZTBusinessException
     */
    void deleteSynonymWordsInfo(SearchSynonymWordsReq searchSynonymWordsReqBO) throws ZTBusinessException;

    /**
     * 导入同义词
     *
     * @param textList
     * @param userId
     * @param userName
     * @return
     * @throws ZTBusinessException
     */
    ImportSynonymWordsRspBO importSynonymWords(List<List<String>> textList, Long userId, String userName) throws ZTBusinessException;

    /**
     * 导出同义词
     *
     * @param searchSynonymWordsReqBO
     * @return
     * @throws ZTBusinessException
     */
    ExportInfoRspBO exportSynonymWords(SearchSynonymWordsReq searchSynonymWordsReqBO) throws ZTBusinessException;

    /**
     * 查询全部同义词列表
     *
     * @return
     * @throws ZTBusinessException
     */
    SearchSynonymWordsRsp querySynonymWordsList() throws ZTBusinessException;

}
