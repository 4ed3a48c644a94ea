package com.quanovio.data.po;

import lombok.Data;

/** 规则指标维度关系 */
@Data
public class RuleIndexRelationPO {
    private Long unid;    //唯一ID
    private String ruleCode;    //规则编码
    private String indexDimensionType;    //指标维度类型
    private String status;    //状态
}
