package com.quanovio.data.statistics;

import com.quanovio.data.datagovernance.api.statistics.bo.QryCleanRuleDetailStatisticsReqBO;
import com.quanovio.data.statistics.bo.QryCleanRuleDetailStatisticsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 首页数据清洗详情列表
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryCleanRuleDetailStatisticsService {
    /**首页数据清洗详情列表*/
    QryCleanRuleDetailStatisticsRspBO qryCleanRuleDetailStatistics(QryCleanRuleDetailStatisticsReqBO reqVo) throws ZTBusinessException;
}
