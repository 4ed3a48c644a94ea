package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.AddQualityRuleInfoReqBO;
import com.quanovio.data.quality.bo.AddQualityRuleInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 新增大模型规则 notes
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface AddQualityRuleInfoService {

    /**
     * 新增大模型规则
     *
     * @param addQualityRuleInfoReqBO (必填) com.quanovio.data.quality.bo.AddQualityRuleInfoReqBO
     * @return com.quanovio.data.quality.bo.AddQualityRuleInfoRspBO
     * @throws ZTBusinessException 新增大模型规则
     */
    AddQualityRuleInfoRspBO addRuleInfo (AddQualityRuleInfoReqBO addQualityRuleInfoReqBO) throws ZTBusinessException;
}
