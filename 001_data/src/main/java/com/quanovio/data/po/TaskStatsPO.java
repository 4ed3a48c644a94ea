/*
 * Holds one statistics row: a date and its task count.
 */
package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 任务统计 */
@Data
public class TaskStatsPO {
    private Date taskDate;    //统计日期
    private Integer taskSum;    //任务数
}
