/*
 * Request to take one dispatch task offline, carrying its code, the flow type it comes from and
 * the operator's ID and name.
 */
package com.quanovio.data.task.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 下线任务入参
 */
@Data
public class DataJobCancelReqBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //任务编码
    private Long taskCode;
    //操作来源(工作流类型,如TP003)
    private String operSource;
    //操作人ID
    private String operId;
    //操作人姓名
    private String operName;
}
