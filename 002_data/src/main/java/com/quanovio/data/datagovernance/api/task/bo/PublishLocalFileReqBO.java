/*
 * Request to publish local files for a list of task codes, with a task big-type flag for which
 * data integration passes dataIntegration.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

import java.util.List;

@Data
public class PublishLocalFileReqBO extends SwapReqInfoBO {
    /**
     * 任务大类型标识,数据集成传dataIntegration
     */
    private String taskBigType;

    /**
     * 任务编号集合
     */
    private List<Long> taskCodeList;
}
