/*
 * Declares one no-argument Dubbo query that returns the data behind a top-10 filter-clean-rule pie
 * chart.
 */
package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.CleanRuleFilterTop10PieRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 过滤清洗规则top10饼图
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CleanRuleFilterTop10PieService {

    // Having no parameters, callers cannot narrow the result; it may throw ZTBusinessException.
    CleanRuleFilterTop10PieRspBO cleanRuleFilterTop10Pie() throws ZTBusinessException;

}
