/*
 * Ties one quality rule, given by its code, name and explanation, to a column. The rule's settings
 * for that column are kept as JSON text.
 */
package com.quanovio.data.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 字段绑定的质量规则
 */
@Data
public class ColumnRuleRelationBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 规则编码 */
    private String ruleCode;

    /** 规则名称 */
    private String ruleName;

    /** 规则说明 */
    private String ruleExplain;

    /** 配置参数（JSON） */
    private String paraJson;
}
