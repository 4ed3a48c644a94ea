/*
 * Declares one no-argument Dubbo query that returns input-parameter statistics for the department
 * cleaning query.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.QryDeptcCleanInfoReqParaRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 查询部门清洗情况入参统计
 */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryDeptcCleanInfoReqParaService {

    // Takes no request, so callers cannot narrow the result.
    QryDeptcCleanInfoReqParaRspBO qryDeptcCleanInfoReqPara() throws ZTBusinessException;

}
