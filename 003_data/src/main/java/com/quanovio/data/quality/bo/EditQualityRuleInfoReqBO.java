/*
 * Carries the fields of a rule template edit on top of SwapReqInfoBO; expressionParam and
 * ruleExpressionStr stay as unparsed JSON strings, and equals, hashCode and toString also cover
 * the inherited fields.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 编辑质量规则模板入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class EditQualityRuleInfoReqBO extends SwapReqInfoBO {

    /**
     * Fixed serialization version; changing it stops instances serialized under the old value from
     * being read back.
     */
    private static final long serialVersionUID = 1L;

    /** 规则编码 */
    private String ruleCode;

    /** 规则名称 */
    private String ruleName;

    /** 任务大类型 */
    private String taskBigType;

    /** 规则类型 1表级 2字段级 */
    private String ruleType;

    /** 规则分组（指标） */
    private String ruleGroup;

    /** 规则状态 */
    private String ruleStatus;

    /** 规则描述 */
    private String ruleDesc;

    /** 规则说明 */
    private String ruleExplain;

    /** 表达式参数（JSON） */
    private String expressionParam;

    /** 规则表达式列表（RuleExpressionBO 的 JSON 数组） */
    private String ruleExpressionStr;
}
