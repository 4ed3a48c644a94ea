/*
 * Maps a target column to its source column and reports how many rules are bound to the source
 * column.
 */
package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;

import lombok.Data;

/**
 * 目标字段对应来源字段的规则数
 */
@Data
public class TableRuleConfigurationQuantityBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long targetColumnCode;    // 目标字段编码
    private String targetColumnName;    // 目标字段名
    private Long sourceColumnCode;    // 来源字段编码
    private String sourceColumnName;    // 来源字段名
    /**
     * Held as a String, not a number, so convert it before doing arithmetic.
     */
    private String ruleCount;    // 来源字段绑定规则数
}
