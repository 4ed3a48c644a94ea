package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QryQualityOverviewReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityOverviewRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 查询质量概览信息接口
 */
public interface QryQualityOverviewService {
    /**
     * 方法描述：
     *
     * @param reqBO 数质量概览请求参数
     * @return com.quanovio.data.datagovernance.api.quality.bo.QryQualityOverviewRspBO
     * @throws ZTBusinessException
     */
    QryQualityOverviewRspBO qryQualityOverview(QryQualityOverviewReqBO reqBO) throws ZTBusinessException;
}
