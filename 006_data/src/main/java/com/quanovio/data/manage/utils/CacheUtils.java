/*
 * Reads on/off switches stored as fields of the SEARCH_CONFIG cache hash, and treats only the
 * exact string "1" as on.
 */
package com.quanovio.data.manage.utils;

import com.quanovio.plugin.cache.CacheClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 缓存工具类
 *
 */
public class CacheUtils {
    private static final Logger logger = LoggerFactory.getLogger(CacheUtils.class);
    /**
     * 获取某个配置项是否开启
     * @param cacheClient 缓存客户端
     * @param key 要获取的key
     * @return 配置值为"1"时返回true，否则返回false
     */
    public static Boolean getIsOpen(CacheClient cacheClient, String key){
        Boolean isOpen = false;
        try {
            // A missing field, any other value, or an exception while reading all give false, so
            // callers never get null.
            String vaule = cacheClient.hget("SEARCH_CONFIG",key);
            if("1".equals(vaule)){
                isOpen = true;
            }
        } catch (Exception e) {
            logger.error("获取配置异常，key:{}，err:{}",key,e.getMessage());
            isOpen = false;
        }
        return isOpen;
    }
}
