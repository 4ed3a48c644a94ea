/*
 * Declares a remote service contract with one void operation over a BatchEditCleanRuleStatusReqBO,
 * annotated for group datagovernance and the HSF invoke type.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.BatchEditCleanRuleStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface BatchEditCleanRuleStatusService {
    // Everything the call needs travels in the single request object; errors are declared as
    // ZTBusinessException.
    void batchEditCleanRuleStatus(BatchEditCleanRuleStatusReqBO reqBO) throws ZTBusinessException;
}
