/*
 * Declares one operation invoked over Dubbo, in group data-governance-service at version 1.0.0. It
 * takes a QualityRuleConfReqBO and returns a QualityRuleConfRspBO.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QualityRuleConfReqBO;
import com.quanovio.data.quality.bo.QualityRuleConfRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
* 发布规则配置关联 notes
* 发布规则配置关联
*/
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface AddAndPublishRuleConfRelationService {
    // Uses the same request and response types as saveRuleConf; business failures surface as
    // ZTBusinessException.
    QualityRuleConfRspBO saveAndEditStatus(QualityRuleConfReqBO qualityRuleConfReqBO)throws ZTBusinessException;
}
