/*
 * Declares one operation invoked over Dubbo, in group data-governance-service at version 1.0.0. It
 * takes and returns the same EditQualityRuleConfReqBO and EditQualityRuleConfRspBO types as
 * editRuleConf.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.EditQualityRuleConfReqBO;
import com.quanovio.data.quality.bo.EditQualityRuleConfRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
* 保存规则配置编辑状态 notes
* 保存规则配置编辑状态
*/
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface EditAndPublishRuleConfRelationService {

    // Business failures surface as ZTBusinessException.
    EditQualityRuleConfRspBO editPublishRuleConf(EditQualityRuleConfReqBO qualityRuleConfReqBO) throws ZTBusinessException;
}
