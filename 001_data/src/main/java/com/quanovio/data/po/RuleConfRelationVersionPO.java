package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 规则配置关系版本 */
@Data
public class RuleConfRelationVersionPO {
    private Long unid;    //唯一ID
    private Long taskCode;    //任务编码
    private Long tableCode;    //表编码
    private Long columnCode;    //字段编码
    private String ruleCode;    //规则编码
    private String ruleName;    //规则名称
    private Double ruleVersion;    //规则版本
    private Double ruleInfoVersion;    //规则信息版本
    private Double ruleConfVersion;    //规则配置版本
    private String paraJson;    //参数JSON
    private String status;    //状态
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
    private String isNewVersion;    //是否最新版本
}
