package com.quanovio.data.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.SubmitQualityRuleInfoReqBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * @Description: 提交规则信息
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface SubmitQualityRuleInfoService {
    /**
     * 提交指标规则配置
     * @param reqVo
     * @throws ZTBusinessException
     */
    void submitQualityRuleInfo(SubmitQualityRuleInfoReqBO reqVo) throws ZTBusinessException;
}
