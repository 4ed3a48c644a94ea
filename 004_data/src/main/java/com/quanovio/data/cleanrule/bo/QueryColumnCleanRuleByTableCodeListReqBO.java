/*
 * Request that adds a single column code to the inherited request fields.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

@Data
public class QueryColumnCleanRuleByTableCodeListReqBO extends SwapReqInfoBO {
	    private Long columnCode;
	 
}
