package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 字段清洗规则关系 */
@Data
public class CleanruleRelationPO {
    private Long unid;    //唯一ID
    private Long tableCode;    //表编码
    private Long columnCode;    //字段编码
    private String ruleCode;    //规则编码
    private String ruleName;    //规则名称
    private String paraJson;    //参数JSON
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
}
