package com.quanovio.data.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryQualityCapabilityModelReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityCapabilityModelRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询质量能力模型 notes
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface QryQualityCapabilityModelService {

    /**
     * 查询质量能力模型
     *
     * @param qryQualityCapabilityModelReqBO (必填) com.quanovio.data.quality.bo.QryQualityCapabilityModelReqBO
     * @return com.quanovio.data.quality.bo.QryQualityCapabilityModelRspBO
     * @throws ZTBusinessException 查询质量能力模型
     */
    QryQualityCapabilityModelRspBO qryQualityCapabilityModel (QryQualityCapabilityModelReqBO qryQualityCapabilityModelReqBO) throws ZTBusinessException;
}
