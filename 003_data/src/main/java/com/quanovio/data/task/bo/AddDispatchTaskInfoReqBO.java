package com.quanovio.data.task.bo;

import com.quanovio.data.bo.SwapReqInfoBO;

import lombok.Data;
import lombok.ToString;

/**
 * Neither annotation sets callSuper, so the generated toString, equals and hashCode use only this
 * class's fields, not those inherited from SwapReqInfoBO.
 */
@ToString
@Data
public class AddDispatchTaskInfoReqBO extends SwapReqInfoBO {
    //任务编码
    private Long taskCode;

    //任务名称
    private String taskName;

    //任务类型: 初始灌数1，日常清洗2，归档3，销毁4
    private String taskBigType;

    //任务子类型: 日常清洗: t--temp， s--source；结构化--common表，非结构化--files表；
    private String taskSubType;

    //表编码
    private Long tableCode;

    //任务周期:单次/月/年/分钟/天
    private String taskCycle;

    //间隔周期
    private String intervalCycle;

    //Crontab表达式
    private String crontabExpression;

    //任务状态:启用专用1,禁用专用2;启用公用3,禁用公用4;
    private String taskStatus;

    //允许超时时间
    private Integer overTime;

    //生效截止日期
    private String effExpDate;

    //备注
    private String memo;

    //依赖任务
    private Long dependTaskCode;

}
