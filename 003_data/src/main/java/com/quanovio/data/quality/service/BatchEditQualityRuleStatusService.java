/*
 * Declares the batch rule status change as one method invoked over Dubbo, in group
 * data-governance-service at version 1.0.0.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.BatchEditQualityRuleStatusReqBO;
import com.quanovio.data.quality.bo.BatchEditQualityRuleStatusRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 批量修改规则状态 notes
 * 批量修改规则状态
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface BatchEditQualityRuleStatusService {

    // The whole batch goes in as one request object and comes back as one response object;
    // business failures surface as ZTBusinessException.
    BatchEditQualityRuleStatusRspBO batchEditQualityRuleStatus(BatchEditQualityRuleStatusReqBO batchEditQualityRuleStatusReqBO)throws ZTBusinessException;
}
