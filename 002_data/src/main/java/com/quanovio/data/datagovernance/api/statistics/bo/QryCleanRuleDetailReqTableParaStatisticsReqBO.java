/*
 * Request filter by rule type and rule code on top of the SwapReqPageBO fields. By default, Lombok
 * @Data compares only these two declared fields in equals and hashCode.
 */
package com.quanovio.data.datagovernance.api.statistics.bo;

import com.quanovio.data.bo.SwapReqPageBO;

import lombok.Data;

@Data
public class QryCleanRuleDetailReqTableParaStatisticsReqBO extends SwapReqPageBO {

    /**
     * 规则类型
     */
    private String ruleType;

    /**
     * 规则编码
     */
    private String ruleCode;

}
