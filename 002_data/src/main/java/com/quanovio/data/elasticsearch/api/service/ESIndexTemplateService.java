package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.CreateEsIndexReqBO;
import com.quanovio.data.elasticsearch.api.bo.ESIndexTemplateReqBO;
import com.quanovio.data.elasticsearch.api.bo.ESIndexTemplateRspBO;
import com.quanovio.data.elasticsearch.api.bo.SyncTaskReTryReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description: 特殊索引模板对外接口
 */
public interface ESIndexTemplateService {
    /**
     * 特殊索引模板最新内容查询
     * @param recqBO
     * @return
     * @throws ZTBusinessException
     */
    ESIndexTemplateRspBO selectESIndexTemplate(ESIndexTemplateReqBO recqBO) throws ZTBusinessException;
    /**
     * 创建具体的ES索引
     * @param reqBO
     * @throws ZTBusinessException
     */
    void createEsIndex(CreateEsIndexReqBO reqBO) throws ZTBusinessException;
    /**
     * 执行失败的同步任务重试执行接口
     * @param reqBO
     * @throws ZTBusinessException
     */
    void syncTaskReTry(SyncTaskReTryReqBO reqBO) throws ZTBusinessException;
}
