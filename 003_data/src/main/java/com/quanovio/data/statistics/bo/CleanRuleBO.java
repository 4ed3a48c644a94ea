/*
 * One row of clean rule usage statistics; each count, for uses, tables and recent calls, is a
 * String rather than a number.
 */
package com.quanovio.data.statistics.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 清洗规则调用统计
 */
@Data
public class CleanRuleBO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 规则编码
    private String ruleCode;

    // 规则名称
    private String ruleName;

    // 规则类型
    private String ruleType;

    // 调用次数
    private String useCount;

    // 调用该规则的表数量
    private String tableCount;

    // 最近调用次数
    private String recentCount;
}
