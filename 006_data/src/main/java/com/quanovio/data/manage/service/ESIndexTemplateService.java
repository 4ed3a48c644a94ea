/*
 * Declares three ElasticSearch index operations: selecting an index template, creating an index
 * and retrying a sync task, each with its own request object and each able to throw
 * ZTBusinessException.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.CreateEsIndexReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateRspBO;
import com.quanovio.data.manage.api.bo.SyncTaskReTryReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface ESIndexTemplateService {

    ESIndexTemplateRspBO selectESIndexTemplate(ESIndexTemplateReqBO esIndexTemplateReqBO) throws ZTBusinessException;

    void createEsIndex(CreateEsIndexReqBO createEsIndexReqBO) throws ZTBusinessException;

    void syncTaskReTry(SyncTaskReTryReqBO syncTaskReTryReqBO) throws ZTBusinessException;
}
