/*
 * Request adding a single column code to the fields inherited from SwapReqInfoBO.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QueryColumnCleanRuleByTableCodeListReqBO extends SwapReqInfoBO{
    private Long columnCode;
}
