/*
 * Declares one edit operation that accepts an EditCollectionRuleConfigReqBO, returns nothing, and
 * may fail with ZTBusinessException.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.dataintegration.api.collect.bo.EditCollectionRuleConfigReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

public interface EditCollectionRuleConfigService {

     void editCollectionRuleConfig(EditCollectionRuleConfigReqBO editCollectionRuleConfigReqBO) throws ZTBusinessException;

}
