/*
 * Declares one Dubbo query that returns department cleaning information for a request BO.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.datagovernance.api.statistics.bo.QryDeptCleanInfoReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryDeptCleanInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据清洗部门清洗情况
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryDeptCleanInfoService {

    // Both BO types live in the api statistics package; it may throw ZTBusinessException.
    QryDeptCleanInfoRspBO qryDeptCleanInfo(QryDeptCleanInfoReqBO reqVo) throws ZTBusinessException;
}
