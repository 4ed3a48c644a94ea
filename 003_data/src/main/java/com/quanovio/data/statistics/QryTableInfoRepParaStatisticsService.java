/*
 * Declares one no-argument Dubbo query that returns input-parameter statistics for the home-page
 * table list.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.QryTableInfoRepParaStatisticsRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 首页数据表列表入参统计
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface QryTableInfoRepParaStatisticsService {

    // Callers may receive ZTBusinessException.
    QryTableInfoRepParaStatisticsRspBO qryTableInfoRepParaStatistics() throws ZTBusinessException;

}
