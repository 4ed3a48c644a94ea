/*
 * Reports how far an evaluation run has got. It gives a percentage next to the total and completed
 * work-order counts, on top of the shared base response fields.
 */
package com.quanovio.data.manage.api.bo;

import com.quanovio.plugin.base.bo.RspBaseBO;
import java.io.Serializable;
import lombok.Data;

/**
 * 测评进度
 */
@Data
public class EffectEvaluationRecordProgressRspBO extends RspBaseBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 进度百分比 */
    private Integer progress;

    /** 工单总数 */
    private Integer evalWTotal;

    /** 完成工单数 */
    private Integer evalCompleteTotal;
}
