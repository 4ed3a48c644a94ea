/*
 * Declares one no-argument Dubbo query that returns data for a top-10 filter-clean-rule bar chart.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.CleanRuleFilterTop10RspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 过滤清洗规则top10柱状图
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CleanRuleFilterTop10Service {

    // A separate contract from the pie service, with its own response type.
    CleanRuleFilterTop10RspBO cleanRuleFilterTop10() throws ZTBusinessException;

}
