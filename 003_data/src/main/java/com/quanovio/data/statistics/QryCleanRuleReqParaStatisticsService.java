/*
 * Declares one no-argument Dubbo query that returns input-parameter statistics for the home-page
 * cleaning list.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.QryCleanRuleReqParaStatisticsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 首页数据清洗列表入参统计
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryCleanRuleReqParaStatisticsService {

    // Pairs with QryCleanRuleStatisticsService, which takes a request BO.
    QryCleanRuleReqParaStatisticsRspBO qryCleanRuleReqParaStatistics() throws ZTBusinessException;
}
