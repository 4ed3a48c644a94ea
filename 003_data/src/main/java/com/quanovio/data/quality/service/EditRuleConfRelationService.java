package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.EditQualityRuleConfReqBO;
import com.quanovio.data.quality.bo.EditQualityRuleConfRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 编辑规则配置状态
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface EditRuleConfRelationService {

    /**
     * 编辑规则配置
     *
     * @param editQualityRuleConfReqBO (必填) com.quanovio.data.quality.bo.EditQualityRuleConfReqBO
     * @return com.quanovio.data.quality.bo.EditQualityRuleConfRspBO
     * @throws ZTBusinessException 编辑规则配置
     */
    EditQualityRuleConfRspBO editRuleConf(EditQualityRuleConfReqBO editQualityRuleConfReqBO) throws ZTBusinessException;

}
