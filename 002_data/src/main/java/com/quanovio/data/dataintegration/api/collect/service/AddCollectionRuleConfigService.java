/*
 * Declares one operation that accepts an AddCollectionRuleConfigReqBO, returns nothing, and may
 * fail with ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.AddCollectionRuleConfigReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface AddCollectionRuleConfigService {
    void addCollectionRuleConfig(AddCollectionRuleConfigReqBO addCollectionRuleConfigReqBO) throws ZTBusinessException;
}
