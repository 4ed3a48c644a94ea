/*
 * Declares one no-argument Dubbo query that returns data for a 30-day cleaning trend chart.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.DataCleaningTrend30DaysRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 近30天数据清洗走势图
 * */

@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface DataCleaningTrendService30Days {

    // The window length is fixed by the method and its response type, since no request is passed.
    DataCleaningTrend30DaysRspBO dataCleaningTrend30Days() throws ZTBusinessException;

}
