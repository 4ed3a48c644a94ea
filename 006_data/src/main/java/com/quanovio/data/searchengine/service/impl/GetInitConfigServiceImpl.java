/*
 * Builds the search page's startup settings as a map with the single key "openShading". The value
 * is read from the SEARCH_CONFIG cache hash, falls back to the configuration table, and defaults
 * to "0".
 */
package com.quanovio.data.searchengine.service.impl;

import com.quanovio.data.dao.SearchConfigMapper;
import com.quanovio.data.dao.po.SearchConfig;
import com.quanovio.data.searchengine.service.GetInitConfigService;
import com.quanovio.data.searchengine.utils.CommTools;
import com.quanovio.plugin.cache.CacheClient;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GetInitConfigServiceImpl implements GetInitConfigService {

    private static final Logger logger = LoggerFactory.getLogger(GetInitConfigServiceImpl.class);

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private SearchConfigMapper searchConfigMapper;

    @Override
    public Map<String, String> getInitConfig() {
        Map<String, String> result = new HashMap<>();
        String openShading = null;
        try {
            openShading = cacheClient.hget("SEARCH_CONFIG", "SEARCH_OPEN_SHADING");
            if (CommTools.strIsEmpty(openShading)) {
                // Reached when the cache value is null or empty; the table is keyed by the
                // lowercased name "search_open_shading".
                SearchConfig searchConfig = searchConfigMapper.selectByPrimaryKey("SEARCH_OPEN_SHADING".toLowerCase());
                if (searchConfig != null) {
                    openShading = searchConfig.getconfValue();
                }
            }
        } catch (Exception e) {
            // Errors from the cache or the table are only logged, so the default below still
            // applies.
            logger.error("获取搜索页面初始化配置失败，err:{}", e.getMessage());
        }
        // "0" is used whenever neither source produced a non-empty value.
        if (CommTools.strIsEmpty(openShading)) {
            openShading = "0";
        }
        result.put("openShading", openShading);
        return result;
    }
}
