/*
 * Contract for editing a rule configuration and publishing it in one call, with
 * EditQualityRuleConfReqBO in and EditQualityRuleConfRspBO out.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.EditQualityRuleConfReqBO;
import com.quanovio.data.quality.bo.EditQualityRuleConfRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:规则配置编辑并发布
 */
public interface EditAndPublishRuleConfRelationService {
    EditQualityRuleConfRspBO editPublishRuleConf(EditQualityRuleConfReqBO editQualityRuleConfReqBO) throws ZTBusinessException;

}
