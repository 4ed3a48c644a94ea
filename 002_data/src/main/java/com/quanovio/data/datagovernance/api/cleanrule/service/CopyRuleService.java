package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.CopyRuleReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 复制清洗规则
 */
public interface CopyRuleService {
    /**
     * 复制清洗规则
     * @param reqBO
     * @throws ZTBusinessException
     */
    void  copyRule(CopyRuleReqBO reqBO) throws ZTBusinessException;
}
