/*
 * Declares a per-type lookup of shielded words, which its comment says come from a cache.
 */
package com.quanovio.data.searchengine.service;

import java.util.Set;

public interface ShadingService {

    /**
     * 从缓存中取屏蔽词
     * @return
     */
    Set<String> getShadingList(String type);

}
