package com.quanovio.data.statistics;

import com.quanovio.data.statistics.bo.CleanRuleTop10RspBO;
import com.quanovio.plugin.base.exception.ZTBusinessException;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

/**
 * 数据清洗清洗规则top10柱状图
 */
@TempServiceInfo(group = "data-governance-service", version = "1.0.0", invokeTypes = {ServiceInvokeType.Dubbo})
public interface CleanRuleTop10Service {

    /**数据清洗规则top10柱状图*/
    CleanRuleTop10RspBO cleanRuleTop10() throws ZTBusinessException;
}
