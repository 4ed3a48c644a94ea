/*
 * Declares a void service operation taking an EditCleanRuleInfoReqBO, carrying the same
 * TempServiceInfo group and HSF settings as its sibling interfaces.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.EditCleanRuleInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface EditCleanRuleInfoService {
    // Takes a different request type from editCleanRule in EditCleanRuleService, so the two
    // operations are not interchangeable.
    void editCleanRuleInfo(EditCleanRuleInfoReqBO reqBO) throws ZTBusinessException;
}
