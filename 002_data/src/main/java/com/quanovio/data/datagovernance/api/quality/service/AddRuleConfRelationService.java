/*
 * Contract for saving a rule configuration, taking the same request and response types as the
 * save-and-change-status contract; may throw ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QualityRuleConfReqBO;
import com.quanovio.data.quality.bo.QualityRuleConfRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:规则配置
 */
public interface AddRuleConfRelationService {
    QualityRuleConfRspBO saveRuleConf(QualityRuleConfReqBO qualityRuleConfReqBO) throws ZTBusinessException;
}
