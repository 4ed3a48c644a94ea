/*
 * Request for the rule configurations to copy, narrowed by task big type, rule level, task code
 * and table code. Despite its name, columnBOList is a JSON string rather than a list, so callers
 * must serialize the columns first.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 查询复制用的质量规则配置入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class CopyRuleConfigInfoReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 任务大类型 */
    private String taskBigType;

    /** 规则类型 1表级 2字段级 */
    private String ruleType;

    /** 任务编码 */
    private Long taskCode;

    /** 表编码 */
    private Long tableCode;

    /** 字段列表（JSON） */
    private String columnBOList;
}
