/*
 * Request holding one table code as the query filter, with the shared request fields inherited
 * from SwapReqInfoBO.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QueryTableCleanRuleByTableCodeListReqBO extends SwapReqInfoBO {

    /**
     * 表标识 查询条件
     */
    private Long tableCode;
}
