/*
 * Declares a lookup of initial configuration as string key-value pairs.
 */
package com.quanovio.data.searchengine.service;

import java.util.Map;

public interface GetInitConfigService {
    /**
     * 获取初始化配置
     * @return
     */
    Map<String,String> getInitConfig();

}
