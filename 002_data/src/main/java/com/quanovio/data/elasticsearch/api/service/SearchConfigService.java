package com.quanovio.data.elasticsearch.api.service;

import com.quanovio.data.elasticsearch.api.bo.SearchAllConfigReq;
import com.quanovio.data.elasticsearch.api.bo.SearchAllConfigRspBO;
import com.quanovio.data.elasticsearch.api.bo.SearchCommonReq;
import com.quanovio.data.elasticsearch.api.bo.SearchConfigRsp;
import com.quanovio.data.elasticsearch.api.bo.SearchSortConfigReq;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Map;

/**
 * @Description: 排序配置服务
 */
public interface SearchConfigService {

    /**
     * 排序配置查询
     * @param req
     * @return
     * @throws ZTBusinessException
     */
    SearchConfigRsp queryOptimizeConfigList(SearchCommonReq req) throws ZTBusinessException;

    /**
     * 排序配置修改
     *
     * @param req
     * @throws ZTBusinessException
     */
    void updateOptimizeConfig(SearchSortConfigReq req) throws ZTBusinessException;

    /**
     * Values are typed Object, so callers must cast each entry and a wrong cast fails only at run
     * time with ClassCastException. The signature fixes no keys and declares no exception.
     */
    Map<String,Object> getInitConfig();
    /**
     * 所有的搜索配置列表查询
     * @param reqBO
     * @return
     * @throws ZTBusinessException
     */
    SearchAllConfigRspBO queryAllConfigList(SearchAllConfigReq reqBO) throws ZTBusinessException;
    /**
     * 所有搜索配置的修改
     * @param reqBO
     * @throws ZTBusinessException
     */
    void updateAllConfig(SearchSortConfigReq reqBO) throws ZTBusinessException;
}
