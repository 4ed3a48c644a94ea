package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.BatchEditQualityRuleGroupReqBO;
import com.quanovio.data.quality.bo.BatchEditQualityRuleGroupRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 规则集批量修改分组 notes
 * 规则集批量修改分组
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface BatchEditQualityRuleGroupService {

    /**
     * 规则集批量修改分组
     *
     * @param batchEditQualityRuleGroupReqBO (必填) com.quanovio.data.quality.bo.BatchEditQualityRuleGroupReqBO
     * @return com.quanovio.data.quality.bo.BatchEditQualityRuleGroupRspBO
     * @throws ZTBusinessException 规则集批量修改分组
     */
    BatchEditQualityRuleGroupRspBO batchEditQualityRuleGroup (BatchEditQualityRuleGroupReqBO batchEditQualityRuleGroupReqBO) throws ZTBusinessException;
}
