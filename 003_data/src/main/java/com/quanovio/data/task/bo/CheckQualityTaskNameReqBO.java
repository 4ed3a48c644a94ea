/*
 * Request carrying one dispatch task name to be checked against existing names.
 */
package com.quanovio.data.task.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class CheckQualityTaskNameReqBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //调度任务名称
    private String taskName;
}
