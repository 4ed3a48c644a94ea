/*
 * Contract for checking whether a rule name is already taken; its request and response types are
 * reused from the cleanrule package.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.cleanrule.bo.CheckRuleNameReqBO;
import com.quanovio.data.cleanrule.bo.CheckRuleNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:校验规则重名
 */
public interface CheckRuleNameService {
    CheckRuleNameRspBO checkRuleName(CheckRuleNameReqBO checkRuleNameReqBO) throws ZTBusinessException;
}
