/*
 * Request linking a columnCode to a standardType and paraType, with columnStandardList held as one
 * string.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class AddColumnParaReqBO extends SwapReqInfoBO {

    private Long columnCode;
    private String standardType;
    private String paraType;
    private String columnStandardList;

}
