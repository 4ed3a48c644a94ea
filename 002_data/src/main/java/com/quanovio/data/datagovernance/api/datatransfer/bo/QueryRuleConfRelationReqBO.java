/*
 * Request for rule-to-configuration relations, built on SwapReqInfoBO and filtered by a list of
 * task codes, a rule type and an expression run mode.
 */
package com.quanovio.data.datagovernance.api.datatransfer.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

@Data
public class QueryRuleConfRelationReqBO extends SwapReqInfoBO {
    /**
     * 任务code
     */
    private List<Long> taskCodeList;

    /**
     * 规则类型
     */
    private String bizType;

    private String zipType;

    /**
     * 规则表达式运行模式
     */
    private String expressionSuitDb;
}
