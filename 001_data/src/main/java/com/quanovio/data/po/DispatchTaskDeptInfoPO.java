/*
 * Carries only the task category used as a query filter.
 */
package com.quanovio.data.po;

import lombok.Data;

/** 调度任务部门查询 */
@Data
public class DispatchTaskDeptInfoPO {
    private String taskBigType;    //任务大类
}
