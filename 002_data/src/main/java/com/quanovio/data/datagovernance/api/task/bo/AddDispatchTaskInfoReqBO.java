/*
 * Holds the request for adding a dispatch task. It carries identity, type, schedule, timeout and
 * dependency fields on top of the fields inherited from SwapReqInfoBO.
 */
package com.quanovio.data.datagovernance.api.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

@Data
public class AddDispatchTaskInfoReqBO extends SwapReqInfoBO {
    // 任务编码
    private Long taskCode;
    // 任务名称
    private String taskName;
    // 任务大类型
    private String taskBigType;
    // 任务子类型
    private String taskSubType;
    // 引用交换表信息編碼
    private Long tableCode;
    // 任务周期
    private String taskCycle;
    // 间隔周期
    private String intervalCycle;
    // crontab表达式
    private String crontabExpression;
    // 任务状态
    private String taskStatus;
    // 任务执行超时时间
    private Integer overTime;
    // 有效起始日期
    private String effExpDate;
    // 备注
    private String memo;
    // 引用依赖任务编码
    private Long dependTaskCode;
}
