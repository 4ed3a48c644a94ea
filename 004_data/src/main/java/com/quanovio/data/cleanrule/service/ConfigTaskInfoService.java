/*
 * Declares one void remote operation fed by a ConfigTaskInfoReqBO, annotated with group
 * datagovernance and the HSF invoke type.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.ConfigTaskInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface ConfigTaskInfoService {
    // Any business error is declared as ZTBusinessException rather than returned.
    void configTaskInfo(ConfigTaskInfoReqBO reqBO) throws ZTBusinessException;
}
