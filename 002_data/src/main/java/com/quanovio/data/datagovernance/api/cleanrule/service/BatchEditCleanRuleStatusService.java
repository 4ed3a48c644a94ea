package com.quanovio.data.datagovernance.api.cleanrule.service;

import com.quanovio.data.cleanrule.bo.BatchEditCleanRuleStatusReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * 批量修改规则的状态
 */
public interface BatchEditCleanRuleStatusService {
    /**
     * 批量修改规则的状态
     *
     * @param reqBO
     */
    void batchEditCleanRuleStatus(BatchEditCleanRuleStatusReqBO reqBO) throws ZTBusinessException;
}
