/*
 * Contract for editing a rule configuration without publishing it, using the same request and
 * response types as the edit-and-publish contract.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.EditQualityRuleConfReqBO;
import com.quanovio.data.quality.bo.EditQualityRuleConfRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:规则配置编辑
 */
public interface EditRuleConfRelationService {

    EditQualityRuleConfRspBO editRuleConf(EditQualityRuleConfReqBO editQualityRuleConfReqBO) throws ZTBusinessException;
}
