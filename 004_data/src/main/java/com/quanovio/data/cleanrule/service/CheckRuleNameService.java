/*
 * Defines a request-response contract: a CheckRuleNameReqBO goes in and a CheckRuleNameRspBO comes
 * back, tagged for the datagovernance group and HSF invocation.
 */
package com.quanovio.data.cleanrule.service;

import com.quanovio.data.cleanrule.bo.CheckRuleNameReqBO;
import com.quanovio.data.cleanrule.bo.CheckRuleNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "datagovernance", invokeTypes = {ServiceInvokeType.HSF})
public interface CheckRuleNameService {
    // Unlike the void operations in this package, the outcome is carried in the returned response
    // object.
    CheckRuleNameRspBO checkRuleName(CheckRuleNameReqBO reqBO) throws ZTBusinessException;
}
