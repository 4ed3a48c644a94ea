package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.EditCleanRuleReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 修改清洗规则信息
 */
public interface EditCleanRuleService {
    /**
     * 修改清洗规则信息
     * @param cleanRuleReqBO
     * @throws ZTBusinessException
     */
    void  editCleanRule(EditCleanRuleReqBO cleanRuleReqBO) throws ZTBusinessException;
}
