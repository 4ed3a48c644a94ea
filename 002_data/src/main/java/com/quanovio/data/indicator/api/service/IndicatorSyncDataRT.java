package com.quanovio.data.indicator.api.service;

/**
 * 指标build接口
 */
public interface IndicatorSyncDataRT {

    /**
     * 衍生指标、复合指标同步数据
     */
    void syncDataRT(Long jobId);
}
