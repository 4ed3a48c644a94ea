/*
 * Filters rule templates without paging, by name, type, group, status, operator, operation time
 * and task big type. operTime keeps both ends of its range in one string separated by '~' rather
 * than as two fields.
 */
package com.quanovio.data.quality.bo;

import com.quanovio.data.bo.SwapReqInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 质量规则模板列表入参
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true)
public class QueryQualityRuleInfoListReqBO extends SwapReqInfoBO {

    private static final long serialVersionUID = 1L;

    /** 规则名称 */
    private String ruleName;

    /** 规则类型 */
    private String ruleType;

    /** 规则分组（指标） */
    private String ruleGroup;

    /** 规则状态 */
    private String ruleStatus;

    /** 操作人 */
    private String operName;

    /** 操作时间范围 yyyy-MM-dd~yyyy-MM-dd */
    private String operTime;

    /** 任务大类型 */
    private String taskBigType;
}
