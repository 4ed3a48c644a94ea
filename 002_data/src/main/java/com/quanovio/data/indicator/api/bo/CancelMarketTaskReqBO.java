/*
 * Cancel request naming one or more task codes in taskCode, plus a type tag.
 */
package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

@Data
public class CancelMarketTaskReqBO extends SwapReqInfoBO {

    /**
     * 任务编号
     */
    private List<Long> taskCode;

    /**
     * 操作实例类型
     */
    private String typeTag;
}
