/*
 * One call of a clean rule on a table column, with the filtered volume and the call time both held
 * as strings.
 */
package com.quanovio.data.statistics.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 清洗规则每次调用情况
 */
@Data
public class CleanRuleDetailBO implements Serializable {
    private static final long serialVersionUID = 1L;

    // 规则编码
    private String ruleCode;

    // 规则名称
    private String ruleName;

    // 表名
    private String tableName;

    // 字段名
    private String columnName;

    // 过滤数据量
    private String filterData;

    // 调用时间
    private String etlTime;
}
