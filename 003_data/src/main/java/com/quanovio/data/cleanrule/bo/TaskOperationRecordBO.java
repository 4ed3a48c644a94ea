/*
 * One run record of a task, holding its start and end times and the length of the run.
 */
package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 任务运行记录
 */
@Data
public class TaskOperationRecordBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long unid;    // 主键
    private Long taskCode;    // 任务编码
    private String tableName;    // 表名
    private String tableDesc;    // 表描述
    private Date startTime;    // 开始时间
    private Date endTime;    // 结束时间
    /**
     * Set independently of startTime and endTime; nothing here derives the value or checks it
     * against them.
     */
    private Integer runTime;    // 运行时长(秒)
}
