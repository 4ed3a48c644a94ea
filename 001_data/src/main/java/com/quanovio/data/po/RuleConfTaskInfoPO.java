package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 规则配置任务 */
@Data
public class RuleConfTaskInfoPO {
    private Long taskCode;    //任务编码
    private Double ruleConfVersion;    //规则配置版本
    private Long tableCode;    //表编码
    private String taskBigType;    //任务大类
    private String taskSubType;    //任务子类
    private String confStatus;    //配置状态
    private String memo;    //备注
    private Double sourceVersion;    //来源版本
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
}
