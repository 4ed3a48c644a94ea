package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.EditQualityRuleInfoReqBO;
import com.quanovio.data.quality.bo.EditQualityRuleInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 编辑大模型规则 notes
 * 编辑大模型规则
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface EditQualityRuleInfoService {

    /**
     * 编辑大模型规则
     *
     * @param editQualityRuleInfoReqBO (必填) com.quanovio.data.quality.bo.EditQualityRuleInfoReqBO
     * @return com.quanovio.data.quality.bo.EditQualityRuleInfoRspBO
     * @throws ZTBusinessException 编辑大模型规则
     */
    EditQualityRuleInfoRspBO editQualityRuleInfo (EditQualityRuleInfoReqBO editQualityRuleInfoReqBO) throws ZTBusinessException;
}
