/*
 * Declares a single rule configuration save call, exposed over Dubbo in group
 * data-governance-service at version 1.0.0. It reuses the QualityRuleConfReqBO and
 * QualityRuleConfRspBO types that saveAndEditStatus uses.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QualityRuleConfReqBO;
import com.quanovio.data.quality.bo.QualityRuleConfRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 配置规则
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface AddRuleConfRelationService {

    QualityRuleConfRspBO saveRuleConf(QualityRuleConfReqBO qualityRuleConfReqBO) throws ZTBusinessException;
}
