package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.ExportInfoRspBO;
import com.quanovio.data.elasticsearch.api.bo.ImportStopWordsRspBO;
import com.quanovio.data.elasticsearch.api.bo.SearchStopWordsBO;
import com.quanovio.data.elasticsearch.api.bo.SearchStopWordsReqBO;
import com.quanovio.data.elasticsearch.api.bo.SearchStopWordsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 停用词部署功能
 */
public interface SearchStopWordsService {

    /**
     * 查询停用词列表
     * @param searchStopWordsReqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchStopWordsRspBO queryStopWordsList(SearchStopWordsReqBO searchStopWordsReqBO)throws ZTBusinessException;

    /**
     * 查询全部停用词列表
     * @return
     */
    List<SearchStopWordsBO> queryStopWordsList();

    /**
     * 查询停用词详情
     * @param searchStopWordsReqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchStopWordsRspBO queryStopWordsDetail(SearchStopWordsReqBO searchStopWordsReqBO)throws ZTBusinessException;

    /**
     * 中文停用词新增
     * @param searchStopWordsReqBO
     * @throws ZTBusinessException
     */
    void addStopWordsInfo(SearchStopWordsReqBO searchStopWordsReqBO)throws ZTBusinessException;

    /**
     * 中文停用词修改
     * @param searchStopWordsReqBO
     * @throws ZTBusinessException
     */
    void updateStopWordsInfo(SearchStopWordsReqBO searchStopWordsReqBO)throws ZTBusinessException;

    /**
     * 中文停用词状态变更
     * @param searchStopWordsReqBO
     * @throws ZTBusinessException
     */
    void updateStopWordsStatus(SearchStopWordsReqBO searchStopWordsReqBO)throws ZTBusinessException;

    /**
     * 中文停用词删除
     * @param searchStopWordsReqBO
     * @throws ZTBusinessException
     */
    void deleteStopWordsInfo(SearchStopWordsReqBO searchStopWordsReqBO)throws ZTBusinessException;

    /**
     * 中文停用词导入
     * @param textList
     * @param userId
     * @param userName
     * @return
     * @throws ZTBusinessException
     */
    ImportStopWordsRspBO importStopWords(List<List<String>> textList,Long userId,String userName) throws ZTBusinessException;

    /**
     * 查询导出的停用词名单
     * @param searchStopWordsReqBO
     * @return
     * @throws ZTBusinessException
     */
    ExportInfoRspBO exportStopWords(SearchStopWordsReqBO searchStopWordsReqBO)throws ZTBusinessException;

}
