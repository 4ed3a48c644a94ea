package com.quanovio.data.task.bo;

import com.quanovio.data.bo.SwapReqPageBO;
import lombok.Data;

import java.util.Date;

/**
 * 交换任务分页查询入参
 */
@Data
public class SwapQryTaskListReqBO extends SwapReqPageBO {
    private static final long serialVersionUID = 1L;

    //任务名称
    private String taskName;
    //更新时间范围 yyyy-MM-dd HH:mm:ss ~ yyyy-MM-dd HH:mm:ss
    private String updateTime;
    //更新时间起
    private Date updateStart;
    //更新时间止
    private Date updateEnd;
    //状态
    private String status;
    //操作模块 (copied into the operation log the list writes, as in the other Swap* requests)
    private String operMode;
    //请求时间 yyyy-MM-dd HH:mm:ss
    private String requestDate;
}
