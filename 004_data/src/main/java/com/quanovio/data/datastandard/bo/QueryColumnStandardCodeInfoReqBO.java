/*
 * Query request keyed by a single Long columnCode, possibly null.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class QueryColumnStandardCodeInfoReqBO extends SwapReqInfoBO {
    private Long columnCode;
}
