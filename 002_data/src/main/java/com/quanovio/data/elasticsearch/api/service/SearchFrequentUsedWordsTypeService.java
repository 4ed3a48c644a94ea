package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.ExportInfoRspBO;
import com.quanovio.data.elasticsearch.api.bo.ImportFrequentUsedWordsTypeRspBO;
import com.quanovio.data.elasticsearch.api.bo.SearchFrequentUsedWordsTypeReqBO;
import com.quanovio.data.elasticsearch.api.bo.SearchFrequentUsedWordsTypeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.List;

/**
 * 常用语词性管理
 */
public interface SearchFrequentUsedWordsTypeService {

    /**
     * 查询常用语词性列表
     * @param searchFrequentUsedWordsTypeReqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchFrequentUsedWordsTypeRspBO queryFrequentUsedWordsTypeList(SearchFrequentUsedWordsTypeReqBO searchFrequentUsedWordsTypeReqBO)throws ZTBusinessException;

    /**
     * 查询常用语词性详情
     * @param searchFrequentUsedWordsTypeReqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchFrequentUsedWordsTypeRspBO queryFrequentUsedWordsTypeDetail(SearchFrequentUsedWordsTypeReqBO searchFrequentUsedWordsTypeReqBO)throws ZTBusinessException;

    /**
     * 中文常用语词性新增
     * @param searchFrequentUsedWordsTypeReqBO
     * @throws ZTBusinessException
     */
    void addFrequentUsedWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO searchFrequentUsedWordsTypeReqBO)throws ZTBusinessException;

    /**
     * 中文常用语词性修改
     * @param searchFrequentUsedWordsTypeReqBO
     * @throws ZTBusinessException
     */
    void updateFrequentUsedWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO searchFrequentUsedWordsTypeReqBO)throws ZTBusinessException;

    /**
     * 中文常用语词性删除
     * @param searchFrequentUsedWordsTypeReqBO
     * @throws ZTBusinessException
     */
    void deleteFrequentUsedWordsTypeInfo(SearchFrequentUsedWordsTypeReqBO searchFrequentUsedWordsTypeReqBO)throws ZTBusinessException;

    /**
     * 中文常用语词性状态变更
     * @param searchFrequentUsedWordsTypeReqBO
     * @throws ZTBusinessException
     */
    void updateFrequentUsedWordsTypeStatus(SearchFrequentUsedWordsTypeReqBO searchFrequentUsedWordsTypeReqBO)throws ZTBusinessException;

    /**
     * 查询全部常用语词性列表
     * @param searchFrequentUsedWordsTypeReqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchFrequentUsedWordsTypeRspBO queryFrequentUsedWordsTypeAllList(SearchFrequentUsedWordsTypeReqBO searchFrequentUsedWordsTypeReqBO)throws ZTBusinessException;

    /**
     * 常用语词性导入
     * @param textList
     * @param userId
     * @param userName
     * @return
     * @throws ZTBusinessException
     */
    ImportFrequentUsedWordsTypeRspBO importFrequentUsedWordsType(List<List<String>> textList,Long userId,String userName) throws ZTBusinessException;

    /**
     * 查询导出的常用语词性名单
     * @param searchFrequentUsedWordsTypeReqBO
     * @return
     * @throws ZTBusinessException
     */
    ExportInfoRspBO exportFrequentUsedWordsType(SearchFrequentUsedWordsTypeReqBO searchFrequentUsedWordsTypeReqBO)throws ZTBusinessException;


}
