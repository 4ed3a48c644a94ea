/*
 * Request carrying database code, table name, task type and target table code alongside inherited
 * SwapReqInfoBO fields.
 */
package com.quanovio.data.datagovernance.api.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QueryConfigRuleTableListReqBO extends SwapReqInfoBO {
    private String databaseCode;
    private String tableName;
    private String taskBigType;
    private Long targetTableCode;
}
