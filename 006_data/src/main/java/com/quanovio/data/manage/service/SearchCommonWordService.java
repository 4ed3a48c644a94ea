package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.ExportCatalogRspBO;
import com.quanovio.data.manage.api.bo.CommonWordsImportRsp;
import com.quanovio.data.manage.api.bo.SearchCommonReq;
import com.quanovio.data.manage.api.bo.SearchCommonRsp;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 通用词汇 Service
 *
 */
public interface SearchCommonWordService {

    /**
     * 通用词汇查询
     */
    SearchCommonRsp queryCommonWordsList(SearchCommonReq reqBO) throws ZTBusinessException;

    /**
     * 通用词汇新增
     */
    void addCommonWordInfo(SearchCommonReq reqBO) throws ZTBusinessException;

    /**
     * 通用词汇修改
     */
    void updateCommonWordInfo(SearchCommonReq reqBO) throws ZTBusinessException;

    /**
     * 通用词汇修改状态
     */
    void updateCommonWordStatus(SearchCommonReq reqBO) throws ZTBusinessException;

    /**
     * 通用词汇删除
     */
    void deleteCommonWordInfo(SearchCommonReq reqBO) throws ZTBusinessException;

    /**
     * 通用词汇导出
     */
    ExportCatalogRspBO exportCommonWord() throws ZTBusinessException;

    /**
     * 重点通用词汇导入
     */
    CommonWordsImportRsp importCommonWord(List<List<String>> fourCatalogImport) throws ZTBusinessException;


}
