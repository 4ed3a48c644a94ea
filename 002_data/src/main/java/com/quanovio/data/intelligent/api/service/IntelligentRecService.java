package com.quanovio.data.intelligent.api.service;

import com.quanovio.data.intelligent.api.bo.LabelInfoWithWeighhtBO;
import com.quanovio.data.intelligent.api.bo.ProductRecReqBO;
import com.quanovio.data.intelligent.api.bo.ProductRecRspBO;
import com.quanovio.data.intelligent.api.bo.RoleRspBO;
import com.quanovio.data.intelligent.api.bo.SearchEngineRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Map;

/**
 * Description: 产品推荐服务接口
 */
public interface IntelligentRecService {

    /**
     * @Description 产品推荐
     * @param productRecReqBO
     * @return com.quanovio.data.intelligent.api.bo.ProductRecRspBO
     */
    ProductRecRspBO productRec(ProductRecReqBO productRecReqBO) throws ZTBusinessException;

    /**
     * @Description  场景标签产品推送
     * @param labelInfoWithWeighhtBO
     * @return java.util.Map<java.lang.String,java.lang.String>
     */
    Map<String, String> executeSceneLableProdToEs(LabelInfoWithWeighhtBO labelInfoWithWeighhtBO) throws ZTBusinessException;
    /**
     * @Description 标签和产品相似查询(标签和产品查询weight)
     * @param productRecReqBO
     * @return com.quanovio.data.intelligent.api.bo.SearchEngineRspBO
     */
    SearchEngineRspBO searchEngine(ProductRecReqBO productRecReqBO) throws ZTBusinessException;

    /**
     * @Description 角色查询
     * @param
     * @return com.quanovio.data.intelligent.api.bo.RoleRspBO
     */
    RoleRspBO queryAllRole() throws ZTBusinessException;

    /**
     * @Description 更新角色标签
     * @param labelInfoWithWeighhtBO
     * @param labelId
     * @param labelCode
     * @return int
     */
    int handerRole(LabelInfoWithWeighhtBO labelInfoWithWeighhtBO, Integer labelId, String labelCode) throws ZTBusinessException;
}
