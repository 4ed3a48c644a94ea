/*
 * Contract for saving a rule configuration and changing its status in one call:
 * QualityRuleConfReqBO goes in, QualityRuleConfRspBO comes out, and ZTBusinessException may be
 * thrown.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QualityRuleConfReqBO;
import com.quanovio.data.quality.bo.QualityRuleConfRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:规则配置
 */
public interface AddAndPublishRuleConfRelationService {
    QualityRuleConfRspBO saveAndEditStatus(QualityRuleConfReqBO qualityRuleConfReqBO) throws ZTBusinessException;
}
