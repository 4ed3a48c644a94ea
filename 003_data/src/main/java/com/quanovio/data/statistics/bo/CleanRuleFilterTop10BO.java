/*
 * Pairs a rule name with its filtered data volume, kept as a String.
 */
package com.quanovio.data.statistics.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 清洗规则过滤数据量
 */
@Data
public class CleanRuleFilterTop10BO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 规则名称
    private String ruleName;

    // 过滤数据量
    private String filterData;
}
