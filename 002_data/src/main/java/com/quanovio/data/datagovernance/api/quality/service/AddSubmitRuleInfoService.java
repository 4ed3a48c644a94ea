/*
 * Contract for adding a rule item and submitting it in one step; its void result leaves
 * ZTBusinessException as the only failure signal.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.AddRuleInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 规则项新增并提交
 */
public interface AddSubmitRuleInfoService {
	void addSubmitRuleInfo(AddRuleInfoReqBO addRuleInfoReqBO) throws ZTBusinessException;

}
