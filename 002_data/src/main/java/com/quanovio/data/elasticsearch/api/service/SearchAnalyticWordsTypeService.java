package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.AddAnalyticUsedWordsTypeBO;
import com.quanovio.data.elasticsearch.api.bo.SearchAnalyticWordsTypeRspBO;
import com.quanovio.data.elasticsearch.api.bo.SearchFrequentUsedWordsTypeReqBO;
import com.quanovio.data.elasticsearch.api.bo.SearchFrequentUsedWordsTypeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description: 常用分析词类别服务
 */
public interface SearchAnalyticWordsTypeService {
    /**
     * 查询常用分析词类别信息
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchAnalyticWordsTypeRspBO queryAnalyticWordsTypeList(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;
    /**
     * 查询未被使用的常用分析词
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchFrequentUsedWordsTypeRspBO queryNotUsedFrequentUsedWords(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;
    /**
     * 添加常用分析词类别信息
     * @param reqBO
     * @throws ZTBusinessException
     */
    void addAnalyticWordsTypeInfo(AddAnalyticUsedWordsTypeBO reqBO) throws ZTBusinessException;
    /**
     * 修改常用分析词类别状态
     * @param reqBO
     * @throws ZTBusinessException
     */
    void updateAnalyticWordsTypeStatus(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;
    /**
     * 删除常用分析词类别信息
     * @param reqBO
     * @throws ZTBusinessException
     */
    void deleteAnalyticWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;
    /**
     * 常用分析词类别信息置顶
     * @param reqBO
     * @throws ZTBusinessException
     */
    void changeOrderUp(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;

    /**
     * 常用分析词类别信息取消置顶
     * @param reqBO
     * @throws ZTBusinessException
     */
    void changeOrderDown(SearchFrequentUsedWordsTypeReqBO reqBO) throws ZTBusinessException;
}
