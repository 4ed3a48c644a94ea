/*
 * Records one rule bound to a table or to one of its columns, carrying the rule's parameters,
 * description and explanation alongside its code.
 */
package com.quanovio.data.cleanrule.bo;


import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 表/字段绑定的清洗规则
 */
@Data
public class CleanruleRelationBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long unid;    // 主键
    private Long tableCode;    // 表编码
    /**
     * A boxed Long; nothing in this class requires a column code to be set.
     */
    private Long columnCode;    // 字段编码
    private String ruleCode;    // 规则编码
    private String ruleName;    // 规则名称
    private String paraJson;    // 规则入参
    private String ruleDesc;    // 规则描述
    private String ruleExplain;    // 规则说明
    private Date updateTime;    // 更新时间
    private String operId;    // 操作人编码
    private String operName;    // 操作人名称
}
