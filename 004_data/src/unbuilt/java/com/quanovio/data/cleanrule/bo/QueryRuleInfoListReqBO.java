/*
 * Request filters for listing rules: a table code, a column code and a rule type string.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

@Data
public class QueryRuleInfoListReqBO extends SwapReqInfoBO {
    private Long tableCode;
    private Long columnCode;
    private String ruleType;
}
