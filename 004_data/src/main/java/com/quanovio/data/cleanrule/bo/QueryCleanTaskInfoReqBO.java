/*
 * Request that selects one clean task by a table code and a mapping code.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;

@Data
public class QueryCleanTaskInfoReqBO extends SwapReqInfoBO {
    private Long tableCode;
    private Long mappingCode;    //映射编码
}
