package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.CleanRuleTop10PieRspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据清洗规则top10饼图
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CleanRuleTop10PieService {
    /**数据清洗规则top10饼图*/
    CleanRuleTop10PieRspBO cleanRuleTop10Pie() throws ZTBusinessException;
}
