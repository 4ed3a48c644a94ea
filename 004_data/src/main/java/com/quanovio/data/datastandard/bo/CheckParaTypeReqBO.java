/*
 * Request holding a standardType and paraType pair to be checked together.
 */
package com.quanovio.data.datastandard.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class CheckParaTypeReqBO extends SwapReqInfoBO {
    private String standardType;
    private String paraType;
}
