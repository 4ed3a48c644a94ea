package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.ConfigTaskInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 配置清洗任务
 */
public interface ConfigTaskInfoService {
    /**
     * 配置清洗任务
     *
     * @param reqBO
     * @throws ZTBusinessException
     */
    void configTaskInfo(ConfigTaskInfoReqBO reqBO) throws ZTBusinessException;
}
