/*
 * Request filter by rule code, rule type and table code on top of the SwapReqPageBO fields. The
 * equals and hashCode generated by @Data ignore the inherited fields.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

@Data
public class QryCleanRuleDetailStatisticsReqBO extends SwapReqPageBO {

    /**
     * 规则编码
     */
    private String ruleCode;

    /**
     * 规则类型
     */
    private String ruleType;

    /**
     * 表的编码
     */
    private String tableCode;

}
