/*
 * Holds one cleaning rule as a flat serializable record. Coded values such as type, group and
 * status each travel with a separate description field. The rule's index dimensions and
 * expressions ride along as nested lists. Lombok @Data generates the accessors, equals, hashCode
 * and toString, and the equality checks compare only the fields declared here.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.datagovernance.api.quality.bo.RuleExpressionBO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 清洗规则信息
 */
@Data
public class CleanRuleInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long unid;    // 主键
    private String ruleCode;    // 规则编码
    private String ruleName;    // 规则名称
    private String ruleType;    // 规则类型
    private String ruleTypeDesc;    // 规则类型描述
    private String ruleGroup;    // 规则分组
    private String ruleGroupDesc;    // 规则分组描述
    private String ruleStatus;    // 规则状态
    private String ruleStatusDesc;    // 规则状态描述
    private String ruleDesc;    // 规则描述(参数JSON)
    private String ruleExpression;    // 规则表达式
    private String ruleExplain;    // 规则说明
    private String paraJson;    // 规则入参
    private String operId;    // 操作人编码
    private String operName;    // 操作人名称
    private Date operTime;    // 操作时间
    private List<IndexDimensionBO> indexDimensionList;    // 指标维度
    private List<RuleExpressionBO> ruleExpressionBOList;    // 规则表达式列表
    /**
     * A boxed Integer that is null until set, so unboxing it needs a null check first.
     */
    private Integer tableCount;    // 绑定表/字段数
}
