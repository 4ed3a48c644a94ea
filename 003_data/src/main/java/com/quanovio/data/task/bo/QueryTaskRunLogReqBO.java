/*
 * Paged request for one task's run records, filtered by run status and a start-time range given as
 * one string.
 */
package com.quanovio.data.task.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

@Data
public class QueryTaskRunLogReqBO extends SwapReqPageBO {
    private static final long serialVersionUID = 1L;

    //任务编码
    private Long taskCode;
    //运行状态
    private String runStatus;
    //开始时间范围 yyyy-MM-dd ~ yyyy-MM-dd
    private String beginTime;
}
