/*
 * Request object extending SwapReqInfoBO with one extra field, the table code.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QueryTaskOperationRecordListReqBO extends SwapReqInfoBO {
    /**
     * 表ID
     */
    private Long tableCode;
}
