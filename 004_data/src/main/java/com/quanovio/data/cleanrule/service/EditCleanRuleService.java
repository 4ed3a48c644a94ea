/*
 * Defines a single void operation over an EditCleanRuleReqBO, exposed under group datagovernance
 * with HSF as the invoke type.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.EditCleanRuleReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface EditCleanRuleService {
    // Business failures are declared through ZTBusinessException; a normal return carries no data.
    void editCleanRule(EditCleanRuleReqBO reqBO) throws ZTBusinessException;
}
