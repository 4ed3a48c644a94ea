/*
 * Serializable request naming one task mark by its id for a detail lookup.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

/**
 *     根据任务标记入参 对象
 */
@Data
public class QueryMarkTaskInfoDetailReqBO extends SwapReqInfoBO {
    private static final long serialVersionUID = 286028526184807514L;

    //任务标记ID
    private Long mkId;

}
