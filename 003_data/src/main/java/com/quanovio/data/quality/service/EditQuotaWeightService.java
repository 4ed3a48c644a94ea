/*
 * Declares one operation invoked over Dubbo, in group data-governance-service at version 1.0.0. It
 * receives every weight change at once in a single EditQuotaWeightReqBO.
 */
package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.EditQuotaWeightReqBO;
import com.quanovio.data.quality.bo.EditQuotaWeightRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 批量修改规则维度权重和指标权重 notes
 * 批量修改规则维度权重和指标权重
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface EditQuotaWeightService {
    // Returns one EditQuotaWeightRspBO, or raises ZTBusinessException on a business failure.
    EditQuotaWeightRspBO editQuotaWeight(EditQuotaWeightReqBO editQuotaWeightReqBO)throws ZTBusinessException;
}
