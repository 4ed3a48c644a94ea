/*
 * Declares one Dubbo query that returns the home-page data cleaning list for a request BO.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.datagovernance.api.statistics.bo.QryCleanRuleStatisticsReqBO;
import com.quanovio.data.statistics.bo.QryCleanRuleStatisticsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 首页数据清洗列表
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryCleanRuleStatisticsService {
    // The request type comes from the api package while the response type comes from the local
    // statistics package.
    QryCleanRuleStatisticsRspBO qryCleanRuleStatistics(QryCleanRuleStatisticsReqBO reqVo) throws ZTBusinessException;
}
