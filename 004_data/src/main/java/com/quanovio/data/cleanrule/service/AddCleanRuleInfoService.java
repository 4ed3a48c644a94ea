/*
 * Declares a one-method remote service contract that takes an AddCleanRuleInfoReqBO and returns
 * nothing, tagged for the datagovernance group and HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.AddCleanRuleInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface AddCleanRuleInfoService {
    // No value comes back, so a normal return is the success signal; business failures are
    // declared as ZTBusinessException.
    void addCleanRuleInfo(AddCleanRuleInfoReqBO reqBO) throws ZTBusinessException;
}
