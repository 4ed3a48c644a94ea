package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.AddCleanRuleInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 配置清洗规则
 */
public interface AddCleanRuleInfoService {
    /**
     * 配置清洗规则
     *
     * @param addCleanRuleInfoReqBO
     * @throws ZTBusinessException
     */
    void addCleanRuleInfo(AddCleanRuleInfoReqBO addCleanRuleInfoReqBO) throws ZTBusinessException;
}
