/*
 * Describes one column together with its rule configuration, splitting quality rules into
 * configured and not-yet-configured lists. It also attaches the column's data standard and the
 * code values that standard refers to. The flag, the count and the two lists are independent
 * fields, so nothing here keeps isConfFlag or ruleCount in step with confedColumnRule.
 */
package com.quanovio.data.cleanrule.bo;

import com.quanovio.data.datagovernance.api.quality.bo.QueryQualityRuleConfBO;
import com.quanovio.data.datastandard.bo.StandardCodeRelationBO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 字段及其规则配置信息
 */
@Data
public class ColumnConfRuleInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long columnCode;    // 字段编码
    private Long tableCode;    // 表编码
    private String columnName;    // 字段名
    private String columnDesc;    // 字段描述
    private String columnType;    // 字段类型
    private String columnLength;    // 字段长度
    private String isNull;    // 是否可空
    private String isPrimary;    // 是否主键
    private String sourceColumnName;    // 来源字段名
    private Boolean isConfFlag;    // 是否已配置规则
    private Integer ruleCount;    // 已配置规则数
    private List<QueryQualityRuleConfBO> confedColumnRule;    // 已配置的字段规则
    private List<QueryQualityRuleConfBO> noConfColumnRule;    // 未配置的字段规则
    private String standardType;    // 标准类型
    private String standardTypeDesc;    // 标准类型描述
    private String paraType;    // 标准编码
    private String paraTypeName;    // 标准名称
    private List<StandardCodeRelationBO> standardCodeRelationBOList;    // 引用的标准码值
}
