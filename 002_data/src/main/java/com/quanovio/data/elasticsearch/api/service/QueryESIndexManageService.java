package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.AddEsIndexReqBO;
import com.quanovio.data.elasticsearch.api.bo.ESIndexTemplateReqBO;
import com.quanovio.data.elasticsearch.api.bo.ESIndexTemplateRspBO;
import com.quanovio.data.elasticsearch.api.bo.QueryESIndexManageReqBO;
import com.quanovio.data.elasticsearch.api.bo.QueryESIndexManageRspBO;
import com.quanovio.data.elasticsearch.api.bo.QueryIndexTypeRspBO;
import com.quanovio.data.elasticsearch.api.bo.QueryThemeModelByThemeIdRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description: es索引管理
 */
public interface QueryESIndexManageService {
    /**
     * 查询es索引
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    QueryESIndexManageRspBO queryESIndexManageList(QueryESIndexManageReqBO reqBO) throws ZTBusinessException;

    /**添加es索引
     * 
     * @param reqBO
     * @throws ZTBusinessException
     */
    void addEsIndex(AddEsIndexReqBO reqBO) throws ZTBusinessException;

    /**
     * 修改es索引
     * @param reqBO
     * @throws ZTBusinessException
     */
    void updateEsIndex(AddEsIndexReqBO reqBO) throws ZTBusinessException;

    /**
     * 删除es索引
     * @param reqBO
     * @throws ZTBusinessException
     */
    void deleteEsIndex(AddEsIndexReqBO reqBO) throws ZTBusinessException;

    /**
     * 启动es索引
     * @param reqBO
     * @throws ZTBusinessException
     */
    void startEsIndex(AddEsIndexReqBO reqBO) throws ZTBusinessException;

    /**
     * 停用es索引
     * @param reqBO
     * @throws ZTBusinessException
     */
    void stopEsIndex(AddEsIndexReqBO reqBO) throws ZTBusinessException;


    /**
     * 根据索引类型，查询索引配置
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    ESIndexTemplateRspBO queryIndexTemplateByType(ESIndexTemplateReqBO reqBO) throws ZTBusinessException;

    /**
     * 根据数据主题查询对应数据模型
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    QueryThemeModelByThemeIdRspBO queryThemeModel(AddEsIndexReqBO reqBO) throws ZTBusinessException;

    /**
     * 创建索引配置
     * @param reqBO
     * @throws ZTBusinessException
     */
    void createESIndexTemplate(ESIndexTemplateReqBO reqBO) throws ZTBusinessException;

    /**
     * 查询索引类型列表
     * @return
     * @throws ZTBusinessException
     */
    QueryIndexTypeRspBO queryIndexType() throws ZTBusinessException;
}
