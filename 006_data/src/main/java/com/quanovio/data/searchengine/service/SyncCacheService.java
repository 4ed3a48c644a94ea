/*
 * Declares an initial sync of existing cache data into the algorithm cache, and an update of the
 * synonym cache from a set of synonym words.
 */
package com.quanovio.data.searchengine.service;

import java.util.Set;

public interface SyncCacheService {
    /**
     * 初始化同步原缓存信息到算法缓存中
     */
    void initSync();


    /**
     * 更新同义词缓存
     * @param synonymCompoundWord 同义词
     */
    void updateSynonymWord(Set<String> synonymCompoundWord);


}
