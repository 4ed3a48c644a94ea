package com.quanovio.data.datagovernance.api.quality.service;

import com.quanovio.data.quality.bo.QryQualityReportDeptListReqBO;
import com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportDeptListRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

/**
 * @description: 数据质量报告部门信息接口
 */
public interface QryQualityReportDeptListService {
    /**
     * 方法描述：
     *
     * @param reqBo
     * @return com.quanovio.data.datagovernance.api.quality.bo.QryQualityReportDeptListRspBO
     * @throws ZTBusinessException
     */
    QryQualityReportDeptListRspBO qryQualityReportDeptList(QryQualityReportDeptListReqBO reqBo) throws ZTBusinessException;
}
