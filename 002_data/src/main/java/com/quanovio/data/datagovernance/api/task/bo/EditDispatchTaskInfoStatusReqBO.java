/*
 * Request to change the status of dispatch tasks in one call. taskCode is a list, so a single
 * request can name several tasks, together with a task big-type flag, operation mode and type tag.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

@Data
public class EditDispatchTaskInfoStatusReqBO extends SwapReqInfoBO {
    /**
     * 任务大类型标识,数据集成传dataIntegration
     */
    private String taskBigType;
    /**
     * 任务编号
     */
    private List<Long> taskCode;
    /**
     * 操作模式
     */
    private String operMode;
    /**
     * 类型标识
     */
    private String typeTag;
}
