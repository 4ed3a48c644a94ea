package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.EditCleanRuleInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 修改清洗规则信息
 */
public interface EditCleanRuleInfoService {
    /**
     * 修改清洗规则信息
     * @param cleanRuleInfoReqBO
     * @throws ZTBusinessException
     */
    void  editCleanRuleInfo(EditCleanRuleInfoReqBO cleanRuleInfoReqBO) throws ZTBusinessException;
}
