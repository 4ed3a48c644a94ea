/*
 * Declares one check that takes an AddCollectionRuleConfigReqBO and returns a
 * SwapQryTaskNameAndDatabaseTableRspBO, with no ZTBusinessException in its throws clause.
 */
package com.quanovio.data.dataintegration.api.collect.service;

import com.quanovio.data.task.bo.SwapQryTaskNameAndDatabaseTableRspBO;
import com.quanovio.data.dataintegration.api.collect.bo.AddCollectionRuleConfigReqBO;

/**
 * description 场景模型Service校验源端信息
 */
public interface VolidateSourceTableInfoService {
    SwapQryTaskNameAndDatabaseTableRspBO volidateSourceTableInfo(AddCollectionRuleConfigReqBO collectionRuleConfig);

}
