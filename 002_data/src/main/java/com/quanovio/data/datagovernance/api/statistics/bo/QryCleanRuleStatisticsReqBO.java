/*
 * Request filter by rule type and rule code over the SwapReqPageBO fields, with its accessors
 * generated by Lombok @Data.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

@Data
public class QryCleanRuleStatisticsReqBO extends SwapReqPageBO {

    /**
     * 规则类型
     */
    private String ruleType;

    /**
     * 规则编号
     */
    private String ruleCode;

}
