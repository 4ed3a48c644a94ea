/*
 * Declares one no-argument Dubbo query that returns index cleaning counts for the last seven days.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.datagovernance.api.statistics.bo.IndexCleaningQuantity7DaysRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 近7天指标清洗数量
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface IndexCleaningQuantityService {

    // The method name omits the seven-day window that the response type names; it declares
    // ZTBusinessException.
    IndexCleaningQuantity7DaysRspBO indexCleaningQuantity() throws ZTBusinessException;

}
