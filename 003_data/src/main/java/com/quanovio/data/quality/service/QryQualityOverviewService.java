package com.quanovio.data.quality.service;

import com.quanovio.data.quality.bo.QryQualityOverviewReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityOverviewRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询质量总览界面 notes
 * 查询质量总览界面
 */
@TempServiceInfo(
        version = "1.0.0",
        invokeTypes = {ServiceInvokeType.Dubbo},
        group = "data-governance-service"
)
public interface QryQualityOverviewService {

    /**
     * 查询质量总览界面
     *
     * @param qryQualityOverviewReqBO (必填) com.quanovio.data.quality.bo.QryQualityOverviewReqBO
     * @return com.quanovio.data.quality.bo.QryQualityOverviewRspBO
     * @throws ZTBusinessException 查询质量总览界面
     */
    QryQualityOverviewRspBO qryQualityOverview (QryQualityOverviewReqBO qryQualityOverviewReqBO) throws ZTBusinessException;
}
