package com.quanovio.data.po;

import java.util.Date;

import lombok.Data;

/** 规则配置表信息 */
@Data
public class RuleConfTableInfoPO {
    private Long taskCode;    //任务编码
    private Long tableCode;    //表编码
    private String tableName;    //表名
    private String tableDesc;    //表描述
    private String databaseCode;    //数据库编码
    private String deptCode;    //部门编码
    private String deptName;    //部门名称
    private String taskBigType;    //任务大类
    private String taskSubType;    //任务子类
    private String confStatus;    //配置状态
    private String taskStatus;    //任务状态
    private Date updateTime;    //更新时间
    private String operId;    //操作人编码
    private String operName;    //操作人名称
    private Date updateTimeStart;    //更新时间起
    private Date updateTimeEnd;    //更新时间止
    private String orderBy;    //排序
}
