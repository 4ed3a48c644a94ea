package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 清洗规则表达式 */
@Data
public class CleanRuleExpressionPO {
    private Long unid;    //唯一ID
    private String ruleCode;    //规则编码
    private String ruleExpression;    //规则表达式
    private String expressionSuitDb;    //表达式适用库
    private String expressionStatus;    //表达式状态
    private Date operTime;    //操作时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
}
