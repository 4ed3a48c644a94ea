/*
 * Declares cache maintenance calls for catalog, homonym-term, rewrite-word, synonym-word,
 * search-configuration and Elasticsearch-index data. Most data kinds pair a single-key method with
 * a batch method taking a Set; the synonym pair instead overloads updateSynonymWord with a Long
 * and a List<String>, so a bare null argument will not compile without a cast. Every method
 * returns void and declares no checked exception, so failures surface only as unchecked
 * exceptions.
 */
package com.quanovio.data.elasticsearch.api.service;

import java.util.List;
import java.util.Set;

/**
 * 缓存更新接口
 */
public interface CacheUpdateService {
    /**
     * 删除四级目录缓存
     */
    void deleteFourCatalog(String catalogId);

    /**
     * 批量删除四级目录缓存
     */
    void bathDeleteFourCatalog(Set<String> catalogId);

    /**
     * 关联关系变化时更新四级目录缓存
     */
    void linkFourCatalog(String catalogId);

    /**
     * 批量关联关系变化时更新四级目录缓存
     */
    void bathLinkFourCatalog(Set<String> catalogId);

    /**
     * 定时拉取数据库的扩展四级目录，更新到缓存
     */
    void syncExtThreeCatalog();

    /**
     * 删除同名词缓存
     */
    void deleteTypeFrequent(String fWord);

    /**
     * 批量删除同名词缓存
     */
    void bathDeleteTypeFrequent(Set<String> fWords);

    /**
     * 新增或修改同名词缓存
     */
    void addTypeFrequent(String fWord);

    /**
     * 批量新增或修改同名词缓存
     */
    void bathAddTypeFrequent(Set<String> fWords);

    /**
     * 同步元数据搜索配置到缓存
     */
    void syncSearchConfig();

    /**
     * 修改改写词
     */
    void updateRewriteWord(String wId);

    /**
     * 批量修改改写词
     */
    void bathUpdateRewriteWord(Set<String> wIds);

    /**
     * 修改同义词
     */
    void updateSynonymWord(Long  fieldId);

    /**
     * 批量修改同义词
     */
    void updateSynonymWord(List<String> words);

    /**
     *
     * @param type 1 实体数据  餐厅名称中文#COMPLETION#餐厅名称拼音#COMPLETION | 2广告数据  广告描述中文#COMPLETION#广告描述拼音#COMPLETION | 3场所数据 场所名称#COMPLETION | 4 归一化 theme_name_standard
     * @param indexName
     */
    void syncESIndex(Byte type,String indexName);

    void initSyncCache(Integer syncType);

}
