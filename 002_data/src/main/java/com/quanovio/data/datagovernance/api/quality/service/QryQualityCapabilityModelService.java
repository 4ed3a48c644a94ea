/*
 * Contract for assembling the quality indicators of the capability model, taking a
 * QryQualityCapabilityModelReqBO and returning a QryQualityCapabilityModelRspBO, or throwing
 * ZTBusinessException.
 */
package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.datagovernance.api.quality.bo.QryQualityCapabilityModelReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityCapabilityModelRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @Description:质量指标拼装
 */
public interface QryQualityCapabilityModelService {
    QryQualityCapabilityModelRspBO qryQualityCapabilityModel(QryQualityCapabilityModelReqBO qryQualityCapabilityModelReqBO) throws ZTBusinessException;

}
