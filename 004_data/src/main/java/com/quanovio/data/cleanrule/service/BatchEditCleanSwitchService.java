/*
 * Defines a void remote operation taking a BatchEditCleanSwitchReqBO, with the TempServiceInfo
 * annotation placing it in group datagovernance under HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.BatchEditCleanSwitchReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface BatchEditCleanSwitchService {
    // The method name differs from the interface name, so callers must invoke editCleanSwitch
    // rather than a batch-prefixed method.
    void editCleanSwitch(BatchEditCleanSwitchReqBO reqBO) throws ZTBusinessException;
}
