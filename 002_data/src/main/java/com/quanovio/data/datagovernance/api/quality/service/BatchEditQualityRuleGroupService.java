/*
 * Contract for moving several quality rules into another rule group at once, taking a
 * BatchEditQualityRuleGroupReqBO and returning a BatchEditQualityRuleGroupRspBO; failures raise
 * ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.BatchEditQualityRuleGroupReqBO;
import com.quanovio.data.quality.bo.BatchEditQualityRuleGroupRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:批量修改质量规则的规则组
 */
public interface BatchEditQualityRuleGroupService {

    BatchEditQualityRuleGroupRspBO batchEditQualityRuleGroup(BatchEditQualityRuleGroupReqBO batchEditQualityRuleGroupReqBO) throws ZTBusinessException;
}
