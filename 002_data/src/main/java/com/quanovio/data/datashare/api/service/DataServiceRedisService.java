package com.quanovio.data.datashare.api.service;

import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 目录: 基本信息配置
 **/
public interface DataServiceRedisService {

    /**
     * 更新redis中的应用信息
     */
    void updateRedisSubAppInfo(Long appId, String appName);

    /**
     * 增加redis表信息
     */
    void insertRedisApiInfo(Long apiId, String apiUrl);

    /**
     * 删除redis表信息
     */
    void delRedisApiInfo(String id);

    /**
     * 批量更新redis表信息
     */
    void updateApiAllInfoRedis(String apiId) throws ZTBusinessException ;

    /**
     * 获取接口相关redis的key
     */
    String getApiRedisKey(String url);

    /**
     * 获取应用相关redis的key
     */
    String getAppRedisKey(String appId);
}
