/*
 * Quality rule template bean whose accessors, equals, hashCode and toString come from Lombok
 * @Data. Type, group and status each come as a code with a matching description String. It also
 * holds the expression parameters as a JSON String, a Double version, operator id, name and Date
 * time, a nested list of RuleExpressionBO and an Integer table count. Boxed types mean any numeric
 * field may be null.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 质量规则模板
 */
@Data
public class QualityRuleInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 规则编码 */
    private String ruleCode;

    /** 规则名称 */
    private String ruleName;

    /** 规则版本 */
    private Double ruleVersion;

    /** 任务大类型 */
    private String taskBigType;

    /** 规则类型 */
    private String ruleType;

    /** 规则类型描述 */
    private String ruleTypeDesc;

    /** 规则分组（指标） */
    private String ruleGroup;

    /** 规则分组描述 */
    private String ruleGroupDesc;

    /** 规则状态 */
    private String ruleStatus;

    /** 规则状态描述 */
    private String ruleStatusDesc;

    /** 表达式参数（JSON） */
    private String expressionParam;

    /** 规则描述 */
    private String ruleDesc;

    /** 规则说明 */
    private String ruleExplain;

    /** 操作人ID */
    private String operId;

    /** 操作人 */
    private String operName;

    /** 操作时间 */
    private Date operTime;

    /** 二级指标编码 */
    private String paraCode;

    /** 一级指标编码 */
    private String parentParaCode;

    /** 规则表达式 */
    private List<RuleExpressionBO> ruleExpressionBOList;

    /** 引用该规则的表数 */
    private Integer tableCount;
}
