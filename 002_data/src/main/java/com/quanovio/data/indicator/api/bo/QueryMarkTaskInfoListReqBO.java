package com.quanovio.data.indicator.api.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

/**
 *
 * 查询任务标记列表入参 对象
 */
@Data
public class QueryMarkTaskInfoListReqBO extends SwapReqPageBO {
    // 标记名称
    private String mkName;

    // 任务状态
    private String taskStatus;

}
