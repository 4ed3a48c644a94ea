/*
 * Maps a row of es_sync_record, the record of one index sync task, as a Lombok @Data bean with a
 * no-argument constructor. Four further constructors each fill a different subset of fields: one
 * for the full record, one for completion progress, one for an exception, and one for a task with
 * its type. Any field a constructor does not set stays null.
 */
package com.quanovio.data.dao.po;

import java.util.Date;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 索引同步记录表 es_sync_record
 */
@Data
@NoArgsConstructor
public class EsSyncRecord {

    /** 主键 */
    private Long id;
    /** 索引英文名 */
    private String indexSName;
    /** 数据总量 */
    private Integer total;
    /** 已完成条数 */
    private Integer completed;
    /** 已读取条数 */
    private Integer exTotal;
    /** 同步进度 */
    private String progress;
    /** 开始时间 */
    private Date startTime;
    /** 结束时间 */
    private Date finishTime;
    /** 创建时间 */
    private Date createTime;
    /** 更新时间 */
    private Date updateTime;
    /** 任务id */
    private String taskId;
    /** 已同步的最大id */
    private Long maxSkuId;
    /** 同步数据日期 */
    private String syncDate;
    /** 耗时 */
    private Long exTime;
    /** 异常信息 */
    private String exMessage;
    /** 任务类型 */
    private Integer taskType;

    /**
     * Sets the identity, counts, progress text, start, create and update times, task id, highest
     * synced id and sync date; finishTime, exTime, exMessage and taskType stay null.
     */
    public EsSyncRecord(Long id, String indexSName, Integer total, Integer completed, Integer exTotal, String progress, Date startTime, Date createTime, Date updateTime, String taskId, Long maxSkuId, String syncDate) {
        this.id = id;
        this.indexSName = indexSName;
        this.total = total;
        this.completed = completed;
        this.exTotal = exTotal;
        this.progress = progress;
        this.startTime = startTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.taskId = taskId;
        this.maxSkuId = maxSkuId;
        this.syncDate = syncDate;
    }

    /**
     * Sets only id and the completion fields, including finish and elapsed time; indexSName,
     * taskId, total, startTime and createTime stay null.
     */
    public EsSyncRecord(Long id, Integer completed, Integer exTotal, String progress, Date finishTime, Date updateTime, Long maxSkuId, Long exTime) {
        this.id = id;
        this.completed = completed;
        this.exTotal = exTotal;
        this.progress = progress;
        this.finishTime = finishTime;
        this.updateTime = updateTime;
        this.maxSkuId = maxSkuId;
        this.exTime = exTime;
    }

    /**
     * Sets id, elapsed time, exception message, finish and update times; every count and progress
     * field stays null.
     */
    public EsSyncRecord(Long id, Long exTime, String exMessage, Date finishTime, Date updateTime) {
        this.id = id;
        this.exTime = exTime;
        this.exMessage = exMessage;
        this.finishTime = finishTime;
        this.updateTime = updateTime;
    }

    /**
     * Sets id, index name, task id, start, create and update times and taskType; counts, progress
     * and maxSkuId stay null.
     */
    public EsSyncRecord(Long id, String indexSName, String taskId, Date startTime, Date createTime, Date updateTime, Integer taskType) {
        this.id = id;
        this.indexSName = indexSName;
        this.taskId = taskId;
        this.startTime = startTime;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.taskType = taskType;
    }
}
