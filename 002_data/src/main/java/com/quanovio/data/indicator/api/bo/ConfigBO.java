package com.quanovio.data.indicator.api.bo;

import lombok.Data;

/**
 * config 配置对象
 */
@Data
public class ConfigBO {
    /**
     * 是否启用缓存，true 是，false 否
     */
    private Boolean cache;
    /**
     * 是否启用并发控制
     */
    private Boolean concurrencyControl;

    /**
     * 缓存刷新策略
     */
    private Integer cacheExpires;
    /**
     * 并发控制策略 block 阻塞 error 提示 return 直接返回
     */
    private String concurrencyControlMode;
    /**
     * 版本
     */
    private String version;
    /**
     * 是否为耗时查询
     */
    private Boolean expensiveQuery;
}
