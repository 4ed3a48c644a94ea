/*
 * Selects quality rule configuration for a task and table; ruleType separates table-level from
 * column-level, and columns can be given as a JSON list in columnBOList, as one columnCode and
 * columnName, or all at once through useFlag.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询质量规则配置入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QueryRuleConfigInfoReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 任务大类型 */
    private String taskBigType;

    /** 规则类型 1表级 2字段级 */
    private String ruleType;

    /** 任务编码 */
    private Long taskCode;

    /** 表名 */
    private String tableName;

    /** 字段列表（JSON） */
    private String columnBOList;

    /** 使用标志 1全部字段 */
    private String useFlag;

    /** 字段编码 */
    private Long columnCode;

    /** 字段名 */
    private String columnName;
}
