/*
 * Contract for adding a new rule item: given an AddRuleInfoReqBO it returns an AddRuleInfoRspBO,
 * reporting business failures through ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.AddRuleInfoReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.AddRuleInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * <p>Description:规则项新增</p>
 */
public interface AddRuleInfoService {
	AddRuleInfoRspBO addRuleInfo(AddRuleInfoReqBO addRuleInfoReqBO) throws ZTBusinessException;

}
