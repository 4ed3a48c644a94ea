/*
 * Contract for enabling or disabling many rules in one call; unlike the table-status variant it
 * returns a BatchEditRuleStatusRspBO, and it may throw ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.BatchEditRuleStatusReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.BatchEditRuleStatusRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:批量启用停用规则
 */
public interface BatchEditRuleStatusService {

    BatchEditRuleStatusRspBO batchEditRuleStatus(BatchEditRuleStatusReqBO batchEditRuleStatusReqBO) throws ZTBusinessException;
}
