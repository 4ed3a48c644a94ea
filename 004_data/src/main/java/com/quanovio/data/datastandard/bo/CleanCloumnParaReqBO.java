/*
 * Request with one Long columnCode field, which can be null when unset.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class CleanCloumnParaReqBO extends SwapReqInfoBO {
    private Long columnCode;
}
