/*
 * One run of a task: job ID, start and end times and duration in seconds as Strings, processed row
 * count as Long, and status with its description.
 */
package com.quanovio.data.task.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 一次任务运行记录
 */
@Data
public class WorkFlowInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //任务编码
    private Long taskCode;
    //工作流ID
    private String jobId;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //运行时长(秒)
    private String timeLong;
    //处理数据量
    private Long total;
    //运行状态
    private String jobStatus;
    //运行状态描述
    private String jobStatusDesc;
}
