package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 质量规则版本 */
@Data
public class RuleInfoVersionPO {
    private String ruleCode;    //规则编码
    private String ruleName;    //规则名称
    private Double ruleVersion;    //规则版本
    private Double sourceVersion;    //来源版本
    private String taskBigType;    //任务大类
    private String ruleType;    //规则类型
    private String ruleGroup;    //规则分组
    private String ruleStatus;    //规则状态
    private String expressionParam;    //表达式参数
    private String ruleDesc;    //规则描述
    private String ruleExplain;    //规则说明
    private Date operTime;    //操作时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
    private String isNewVersion;    //是否最新版本
}
