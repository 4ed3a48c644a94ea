/*
 * Dubbo service contract, version 1.0.0, that returns corporate totals as a trend across years.
 */
package com.quanovio.data.corporatepool;

import com.quanovio.data.corporatepool.bo.QryTrendGrowthRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

@TempServiceInfo(version = "1.0.0", group = "data-governance-service", invokeTypes = { ServiceInvokeType.Dubbo })
public interface QryTrendGrowthService {

    // The result lists TrendGrowthBO entries, each pairing a year with a Long total and trend
    // text; declares ZTBusinessException.
    QryTrendGrowthRspBO qryTrendGrowth() throws ZTBusinessException;

}
