package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 任务运行记录 */
@Data
public class TaskOperationRecordPO {
    private Long unid;    //唯一ID
    private Long taskCode;    //任务编码
    private String tableName;    //表名
    private String tableDesc;    //表描述
    private Date startTime;    //开始时间
    private Date endTime;    //结束时间
    private Integer runTime;    //运行时长(秒)
}
