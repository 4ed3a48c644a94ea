package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 变更规则表 */
@Data
public class ChangeRuleTablePO {
    private Long mappingCode;    //映射编码
    private Long taskCode;    //任务编码
    private Long tableCode;    //表编码
    private String tableName;    //表名
    private String tableDesc;    //表描述
    private String deptName;    //部门名称
    private String partitionInfo;    //分区信息
    private String tableStatus;    //表状态
    private Double ruleVersion;    //规则版本
    private Double sourceVersion;    //来源版本
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
}
