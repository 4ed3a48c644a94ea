/*
 * Declares one no-argument Dubbo query that returns the data cleaning trend for the last seven
 * days.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.DataCleaningTrend7DaysRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 近7天数据清洗趋势
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface DataCleaningTrendService7Days {

    // Kept apart from the 30-day service; each has its own response type.
    DataCleaningTrend7DaysRspBO dataCleaningTrend7Days() throws ZTBusinessException;
}
