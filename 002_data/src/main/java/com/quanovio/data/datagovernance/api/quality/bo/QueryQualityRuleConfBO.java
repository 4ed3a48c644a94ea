/*
 * Lombok bean for one quality rule, configured or not. ruleType is a String, so the codes 1 and 2
 * from its comment are compared as text. expressionParam and paraJson keep their JSON as raw
 * Strings that are not parsed here.
 */
package com.quanovio.data.datagovernance.api.quality.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 质量规则（已配置/未配置）
 */
@Data
public class QueryQualityRuleConfBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 规则编码 */
    private String ruleCode;

    /** 规则名称 */
    private String ruleName;

    /** 规则类型 1表级 2字段级 */
    private String ruleType;

    /** 规则分组（指标） */
    private String ruleGroup;

    /** 规则状态 */
    private String ruleStatus;

    /** 规则版本 */
    private Double ruleVersion;

    /** 任务大类型 */
    private String taskBigType;

    /** 规则描述 */
    private String ruleDesc;

    /** 规则说明 */
    private String ruleExplain;

    /** 表达式参数（JSON） */
    private String expressionParam;

    /** 已配置参数（JSON） */
    private String paraJson;
}
