/*
 * Request that adds one table code to the inherited request fields.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

@Data
public class QueryTableCleanRuleByTableCodeListReqBO extends SwapReqInfoBO {
	/**
	 * 表编码
	 */
    private Long tableCode;
}
