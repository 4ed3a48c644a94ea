/*
 * Contract for editing an existing rule item: an EditRuleInfoReqBO goes in and an
 * EditRuleInfoRspBO comes back, or a ZTBusinessException is thrown.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.EditRuleInfoReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.EditRuleInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * <p>Description:规则项编辑</p>
 */
public interface EditRuleInfoService {

    EditRuleInfoRspBO editRuleInfo(EditRuleInfoReqBO editRuleInfoReqBO) throws ZTBusinessException;
}
