package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 任务运行日志 */
@Data
public class TaskRunRecordPO {
    private Long unid;    //唯一ID
    private Long taskCode;    //任务编码
    private String jobId;    //作业ID
    private Date startTime;    //开始时间
    private Date endTime;    //结束时间
    private Long runTime;    //运行时长(秒)
    private String execResult;    //执行结果
    private String dataCycle;    //数据周期
    private Date startTimeStart;    //开始时间起
    private Date startTimeEnd;    //开始时间止
}
