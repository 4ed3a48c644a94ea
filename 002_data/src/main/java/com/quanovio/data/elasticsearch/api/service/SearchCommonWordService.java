package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.ExportCatalogRspBO;
import com.quanovio.data.elasticsearch.api.bo.CommonWordsImportRsp;
import com.quanovio.data.elasticsearch.api.bo.SearchCommonReq;
import com.quanovio.data.elasticsearch.api.bo.SearchCommonRsp;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * @Description: 通用词服务service
 */
public interface SearchCommonWordService {
    /**
     * 查询通用词列表
     * @param req
     * @return
     * @throws ZTBusinessException
     */
    SearchCommonRsp queryCommonWordsList(SearchCommonReq req) throws ZTBusinessException;

    /**
     * 添加通用词信息
     *
     * @param req
     * @throws ZTBusinessException
     */
    void addCommonWordInfo(SearchCommonReq req) throws ZTBusinessException;

    /**
     * 通用词信息修改
     *
     * @param req
     * @throws ZTBusinessException
     */
    void updateCommonWordInfo(SearchCommonReq req) throws ZTBusinessException;

    /**
     * 通用词状态修改
     *
     * @param req
     * @throws ZTBusinessException
     */
    void updateCommonWordStatus(SearchCommonReq req) throws ZTBusinessException;

    /**
     * 通用词信息删除
     *
     * @param req
     * @throws ZTBusinessException
     */
    void deleteCommonWordInfo(SearchCommonReq req) throws ZTBusinessException;

    /**
     * 通用词信息导出(excel)
     *
     * @throws ZTBusinessException
     */
    ExportCatalogRspBO exportCommonWord() throws ZTBusinessException;

    /**
     * 通用词信息导入
     *
     * @throws ZTBusinessException
     */
    CommonWordsImportRsp importCommonWord(List<List<String>> rows, Long userId, String orgCode) throws ZTBusinessException;

}
