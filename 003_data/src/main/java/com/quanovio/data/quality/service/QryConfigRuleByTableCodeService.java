/*
 * Declares one query invoked over Dubbo, in group data-governance-service at version 1.0.0. Its
 * request type comes from quality.bo, while its response type comes from
 * datagovernance.api.quality.bo.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QryConfigRuleByTableCodeReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryConfigRuleByTableCodeRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 通过资源表名称查询配置的规则 notes
 * 通过资源表名称查询配置的规则
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface QryConfigRuleByTableCodeService {

    // The whole result comes back in one response object; business failures surface as
    // ZTBusinessException.
    QryConfigRuleByTableCodeRspBO qryConfigRuleByTableCode(QryConfigRuleByTableCodeReqBO qryConfigRuleByTableCodeReqBO)throws ZTBusinessException;
}
