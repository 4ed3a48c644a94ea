/*
 * Exposes one Dubbo query in the data-governance-service group at version 1.0.0 that turns a rule
 * change detail request BO into a list response BO.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryRuleChangeDetailListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryRuleChangeDetailListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

//一致性规则修改记录
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryRuleChangeDetailListService {

    // Declares ZTBusinessException, so callers must be ready to catch or propagate it.
    QryRuleChangeDetailListRspBO qryRuleChangeDetailList(QryRuleChangeDetailListReqBO reqVO) throws ZTBusinessException;
}
