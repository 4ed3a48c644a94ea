/*
 * Request object holding a task mark id plus two string fields, typeTag and flag.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class PublishMarketTaskReqBO extends SwapReqInfoBO {
    // 任务标记id
    private Long mkId;

    private String typeTag;

    private String flag;

}
