/*
 * Request carrying only a task major type, the single filter for the department lookup.
 */
package com.quanovio.data.task.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryDispatchTaskDeptInfoReqBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //任务大类
    private String taskBigType;
}
