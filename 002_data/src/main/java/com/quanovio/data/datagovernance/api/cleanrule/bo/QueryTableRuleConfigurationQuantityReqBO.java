/*
 * Request naming a source table code and a target table code, both Long, so either may be null.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QueryTableRuleConfigurationQuantityReqBO extends SwapReqInfoBO {

    /**
     * 原始库表标识
     */
    private Long sourceTableCode;

    /**
     * 目标库表标识
     */
    private Long targetTableCode;
}
