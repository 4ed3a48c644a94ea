/*
 * Pairs a rule name with its use count, the count stored as a String.
 */
package com.quanovio.data.statistics.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 清洗规则使用次数
 */
@Data
public class CleanRuleTop10BO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 规则名称
    private String ruleName;

    // 使用次数
    private String useCount;
}
