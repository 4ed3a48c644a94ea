package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 调度任务 */
@Data
public class DispatchTaskInfoPO {
    private Long taskCode;    //任务编码
    private String taskName;    //任务名称
    private String taskBigType;    //任务大类
    private String taskSubType;    //任务子类
    private Long tableCode;    //表编码
    private String taskCycle;    //任务周期
    private String intervalCycle;    //间隔周期
    private String crontabExpression;    //cron表达式
    private String taskStatus;    //任务状态
    private Integer overTime;    //超时时间
    private Date effDate;    //生效日期
    private Date expDate;    //失效日期
    private String memo;    //备注
    private Long dependTaskCode;    //依赖任务编码
    private Double ruleConfVersion;    //规则配置版本
    private Double publishedVersion;    //已发布版本
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
}
