/*
 * Pairs a rule expression with its type as two strings, with Lombok accessors and a fixed
 * serialVersionUID for Java serialization.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @InterfaceName RuleExpressionBO
 * @Description 规则表达式
 */
@Data
public class RuleExpressionBO implements Serializable {
    private static final long serialVersionUID = -7961792282044844517L;

    /**
     * 规则表达式类型
     */
    private String ruleExpressionType;

    /**
     * 规则表达式
     */
    private String ruleExpression;
}
