package com.quanovio.data.manage.service;

import com.quanovio.data.manage.api.SearchConfigNewBo;
import com.quanovio.data.manage.api.bo.SearchAllConfigReq;
import com.quanovio.data.manage.api.bo.SearchAllConfigRspBO;
import com.quanovio.data.manage.api.bo.SearchCommonReq;
import com.quanovio.data.manage.api.bo.SearchConfigRsp;
import com.quanovio.data.manage.api.bo.SearchSortConfigReq;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.util.Map;

/**配置项 Service
 *
 */
public interface SearchConfigService {

    /**
     * 优化检索条配置查询
     */
    SearchConfigRsp queryOptimizeConfigList(SearchCommonReq reqBO) throws ZTBusinessException;

    /**
     * 优化检索条配置查询修改
     */
    void updateOptimizeConfig(SearchSortConfigReq reqBO) throws ZTBusinessException;

    /**
     * 高频搜索配置项排序初始化
     */
    Map<String, Object> getInitConfig();

    /**
     * 搜索配置查询
     */
    SearchAllConfigRspBO queryAllConfigList(SearchAllConfigReq reqBO) throws ZTBusinessException;

    /**
     * 修改高频搜索、优化检索条
     */
    void updateAllConfig(SearchSortConfigReq reqBO) throws ZTBusinessException;

    /**
     * 新增自动配置
     *
     * @param searchConfigNewBo
     */
    void addAutoConfig(SearchConfigNewBo searchConfigNewBo)throws ZTBusinessException;


}
