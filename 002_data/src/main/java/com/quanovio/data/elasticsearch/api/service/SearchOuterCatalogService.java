package com.quanovio.data.elasticsearch.api.service;

/**
 * 查询外部目录相关接口
 */
public interface SearchOuterCatalogService {

    /**
     * 更新外部目录同步数据
     */
    void updateOuterCatalogData();

}
