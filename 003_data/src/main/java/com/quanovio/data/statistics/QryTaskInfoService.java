package com.quanovio.data.statistics;

import com.quanovio.data.datagovernance.api.statistics.bo.QryTaskInfoReqBO;
import com.quanovio.data.datagovernance.api.statistics.bo.QryTaskInfoRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 首页数据清洗任务信息
 */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryTaskInfoService {
    /**首页数据清洗任务信息*/
    QryTaskInfoRspBO taskInfo(QryTaskInfoReqBO reqVo) throws ZTBusinessException;
}
