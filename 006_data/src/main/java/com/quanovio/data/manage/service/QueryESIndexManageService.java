/*
 * Declares ElasticSearch index management: a list query, five lifecycle operations sharing one
 * AddEsIndexReqBO, template lookup and creation on ESIndexTemplateReqBO, and two parameterless
 * lookups of index models and index types. Every method may throw ZTBusinessException.
 */
package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.bo.AddEsIndexReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateRspBO;
import com.quanovio.data.manage.api.bo.QueryESIndexManageReqBO;
import com.quanovio.data.manage.api.bo.QueryESIndexManageRspBO;
import com.quanovio.data.manage.api.bo.QueryIndexTypeRspBO;
import com.quanovio.data.manage.api.bo.QueryThemeModelByThemeIdRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface QueryESIndexManageService {

    QueryESIndexManageRspBO queryESIndexManageList(QueryESIndexManageReqBO reqBO)throws ZTBusinessException;

    void addEsIndex(AddEsIndexReqBO esIndexReqBO)throws ZTBusinessException;

    /**
     * Update, delete, start and stop take the same AddEsIndexReqBO as addEsIndex, so one request
     * type carries the data for all five operations.
     */
    void updateEsIndex(AddEsIndexReqBO esIndexReqBO)throws ZTBusinessException;

    void deleteEsIndex(AddEsIndexReqBO esIndexReqBO)throws ZTBusinessException;

    void startEsIndex(AddEsIndexReqBO esIndexReqBO)throws ZTBusinessException;

    void stopEsIndex(AddEsIndexReqBO esIndexReqBO)throws ZTBusinessException;

    /**
     * Uses the same ESIndexTemplateReqBO and ESIndexTemplateRspBO as
     * ESIndexTemplateService.selectESIndexTemplate.
     */
    ESIndexTemplateRspBO queryIndexTemplateByType(ESIndexTemplateReqBO esIndexTemplateReqBO)throws ZTBusinessException;

    QueryThemeModelByThemeIdRspBO queryIndexModel()throws ZTBusinessException;

    void createESIndexTemplate(ESIndexTemplateReqBO esIndexTemplateReqBO)throws ZTBusinessException;

    QueryIndexTypeRspBO queryIndexType()throws ZTBusinessException;
}
