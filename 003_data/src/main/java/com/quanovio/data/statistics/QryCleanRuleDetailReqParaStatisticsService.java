/*
 * Declares one no-argument Dubbo query that returns input-parameter statistics for the home-page
 * cleaning detail list.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.QryCleanRuleDetailReqParaStatisticsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 首页数据清洗详情列表入参统计
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryCleanRuleDetailReqParaStatisticsService {

    // Takes no request, so the response alone carries what the list filters offer.
    QryCleanRuleDetailReqParaStatisticsRspBO qryCleanRuleDetailReqParaStatistics() throws ZTBusinessException;

}
