/*
 * Contract for editing and submitting a rule item in one step; with a void result, success means
 * only that no ZTBusinessException was thrown.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.EditRuleInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 提交、编辑
 */
public interface EditSubmitRuleInfoService {

    void editSubmitRuleInfo(EditRuleInfoReqBO editRuleInfoReqBO) throws ZTBusinessException;
}
