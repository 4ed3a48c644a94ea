/*
 * Request selecting one dispatch task by its numeric code.
 */
package com.quanovio.data.task.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class QueryTaskInfoDetailReqBO implements Serializable {
    private static final long serialVersionUID = 1L;

    //任务编码
    private Long taskCode;
}
