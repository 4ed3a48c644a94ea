/*
 * Exposes the Elasticsearch index management operations as POST endpoints under /data/esIndex and
 * hands each one to QueryESIndexManageService. Each handler follows the same order. The request
 * object is bound from request parameters and validated, the first validation error is rethrown as
 * a ZTBusinessException, and only then is the service called. Queries return the service's
 * response object. Create, update, delete, start, stop and template creation return null once the
 * service call finishes.
 */
package com.quanovio.data.manage.controller;

import com.quanovio.data.config.ResponseResultBody;
import com.quanovio.data.manage.api.bo.AddEsIndexReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateReqBO;
import com.quanovio.data.manage.api.bo.ESIndexTemplateRspBO;
import com.quanovio.data.manage.api.bo.QueryESIndexManageReqBO;
import com.quanovio.data.manage.api.bo.QueryESIndexManageRspBO;
import com.quanovio.data.manage.api.bo.QueryIndexTypeRspBO;
import com.quanovio.data.manage.api.bo.QueryThemeModelByThemeIdRspBO;
import com.quanovio.data.manage.service.QueryESIndexManageService;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * ES索引管理前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/data/esIndex")
@ResponseResultBody
public class ESIndexManageMentServiceController {
    private static final Logger log = LoggerFactory.getLogger(ESIndexManageMentServiceController.class);

    /**
     * The single service bean behind every endpoint here; the controller keeps no state of its
     * own, so each call depends only on the bound request and this service.
     */
    @Autowired
    private QueryESIndexManageService queryESIndexManageService;

    /**
     * 查询ES索引列表
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/queryESIndexManageList", method = RequestMethod.POST)
    public Object queryESIndexManageList(@Valid QueryESIndexManageReqBO reqBO, BindingResult result) {

        // Because a BindingResult parameter follows the @Valid argument, Spring records binding
        // and validation failures here instead of throwing, so this check is what rejects an
        // invalid request; only the first error's default message is reported, so a request with
        // three bad fields surfaces just one.
        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // The request carries no @RequestBody, so Spring binds it from request parameters as a
        // model attribute; the service result is returned unchanged.
        QueryESIndexManageRspBO rspBO = queryESIndexManageService.queryESIndexManageList(reqBO);
        return rspBO;
    }

    /**
     * 新增ES索引
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/addEsIndex", method = RequestMethod.POST)
    public Object addEsIndex(@Valid AddEsIndexReqBO reqBO, BindingResult result) {

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Create, update, delete, start and stop all bind AddEsIndexReqBO, so its constraints
        // apply equally to these five operations; any service result is discarded, and failure can
        // reach the caller only as an exception.
        queryESIndexManageService.addEsIndex(reqBO);
        return null;
    }

    /**
     * 修改ES索引
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/updateEsIndex", method = RequestMethod.POST)
    public Object updateEsIndex(@Valid AddEsIndexReqBO reqBO, BindingResult result) {

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        queryESIndexManageService.updateEsIndex(reqBO);
        return null;
    }

    /**
     * 删除ES索引
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/deleteEsIndex", method = RequestMethod.POST)
    public Object deleteEsIndex(@Valid AddEsIndexReqBO reqBO, BindingResult result) {

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        queryESIndexManageService.deleteEsIndex(reqBO);
        return null;
    }


    /**
     * 启动ES索引
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/startEsIndex", method = RequestMethod.POST)
    public Object startEsIndex(@Valid AddEsIndexReqBO reqBO, BindingResult result) {

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        queryESIndexManageService.startEsIndex(reqBO);
        return null;
    }

    /**
     * 停用ES索引
     *
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/stopEsIndex", method = RequestMethod.POST)
    public Object stopEsIndex(@Valid AddEsIndexReqBO reqBO, BindingResult result) {

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        queryESIndexManageService.stopEsIndex(reqBO);
        return null;
    }



    /**
     * 按类型查询索引模板
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/queryIndexTemplateByType", method = RequestMethod.POST)
    public Object queryIndexTemplateByType(@Valid ESIndexTemplateReqBO reqBO, BindingResult result){

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Looks up templates by the type carried in the request; the same request class also gates
        // the model, template creation and type endpoints below.
        ESIndexTemplateRspBO rspBO = queryESIndexManageService.queryIndexTemplateByType(reqBO);
        return rspBO;
    }

    /**
     * 查询模型
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/queryIndexModel", method = RequestMethod.POST)
    public Object queryThemeModel(@Valid ESIndexTemplateReqBO reqBO, BindingResult result){

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // The request is validated but not passed on: the service takes no arguments, so the
        // result never depends on what the client sends, though a request that fails validation is
        // still rejected.
        QueryThemeModelByThemeIdRspBO rspBO = queryESIndexManageService.queryIndexModel();
        return rspBO;
    }

    /**
     * 创建索引模板
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/createESIndexTemplate", method = RequestMethod.POST)
    public Object createESIndexTemplate(@Valid ESIndexTemplateReqBO reqBO, BindingResult result){

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // Creation returns null like the index mutations, so the client gets no created template
        // back from this call.
        queryESIndexManageService.createESIndexTemplate(reqBO);
        return null;
    }

    /**
     * 获取索引类型
     * @param reqBO
     * @param result
     * @return
     */
    @RequestMapping(value = "/queryIndexType", method = RequestMethod.POST)
    public Object queryIndexType(@Valid ESIndexTemplateReqBO reqBO, BindingResult result){

        if (result.hasErrors()) {
            throw new ZTBusinessException(result.getAllErrors().get(0)
                    .getDefaultMessage());
        }

        // As with the model query, the bound request only gates the call through validation; the
        // service is invoked without it.
        QueryIndexTypeRspBO rspBO = queryESIndexManageService.queryIndexType();
        return rspBO;
    }
}
