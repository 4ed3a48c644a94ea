/*
 * Pairs a rule code with a column name, identifying the column by name rather than by code.
 */
package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;

import lombok.Data;

/**
 * 规则与字段对
 */
@Data
public class DrRuleInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String ruleCode;    // 规则编码
    private String columnName;    // 字段名
}
