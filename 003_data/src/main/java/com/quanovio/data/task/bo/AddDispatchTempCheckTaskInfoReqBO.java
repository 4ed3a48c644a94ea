package com.quanovio.data.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;

/**
 * 新增临检调度任务入参
 */
@Data
public class AddDispatchTempCheckTaskInfoReqBO extends SwapReqInfoBO {
    private static final long serialVersionUID = 1L;

    //任务编码
    private Long taskCode;
    //任务名称
    private String taskName;
    //任务大类
    private String taskBigType;
    //表编码
    private Long tableCode;
    //任务周期
    private String taskCycle;
    //Crontab表达式
    private String crontabExpression;
    //任务状态: 2保存 3发布
    private String taskStatus;
    //生失效日期 yyyy-MM-dd~yyyy-MM-dd
    private String effExpDate;
    //表级规则(JSON数组)
    private String tableRule;
    //字段及字段规则(JSON数组)
    private String columnInfo;
}
