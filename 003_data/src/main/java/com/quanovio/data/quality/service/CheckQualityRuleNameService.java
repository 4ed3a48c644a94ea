package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.CheckQualityRuleNameReqBO;
import com.quanovio.data.quality.bo.CheckQualityRuleNameRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 校验质检规则别名 notes
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface CheckQualityRuleNameService {

    /**
     * 校验质检规则别名
     *
     * @param checkQualityRuleNameReqBO (必填) com.quanovio.data.quality.bo.CheckQualityRuleNameReqBO
     * @return com.quanovio.data.quality.bo.CheckQualityRuleNameRspBO
     * @throws ZTBusinessException 校验质检规则别名
     */
    CheckQualityRuleNameRspBO checkRuleName (CheckQualityRuleNameReqBO checkQualityRuleNameReqBO) throws ZTBusinessException;
}
